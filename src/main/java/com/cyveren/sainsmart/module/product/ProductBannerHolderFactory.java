/*
 * Gives the banner widget a fresh ProductBannerHolder each time createHolder is called, for the
 * image carousel at the top of the product page.
 */
package com.cyveren.sainsmart.module.product;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.cyveren.sainsmart.widget.ProductBannerHolder;

/**
 * 顶部轮播图Holder
 */
class ProductBannerHolderFactory implements CBViewHolderCreator {

    final ProductInfoActivity owner;

    ProductBannerHolderFactory(ProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public ProductBannerHolder createHolder() {
        return new ProductBannerHolder();
    }

}
