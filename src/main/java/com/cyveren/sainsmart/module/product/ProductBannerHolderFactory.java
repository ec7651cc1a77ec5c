package com.cyveren.sainsmart.module.product;

import com.cyveren.sainsmart.widget.ProductBannerHolder;

/**
 * 顶部轮播图Holder
 */
class ProductBannerHolderFactory implements com.bigkoo.convenientbanner.a.a_2 {

    final ProductInfoActivity owner;

    ProductBannerHolderFactory(ProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public Object a() {
        return createHolder();
    }

    /**
     * Returns a new holder on every call. No holder is cached here.
     */
    public ProductBannerHolder createHolder() {
        return new ProductBannerHolder();
    }

}
