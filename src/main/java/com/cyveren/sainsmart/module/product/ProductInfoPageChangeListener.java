/*
 * Updates the product page's image counter whenever the top banner changes page, taking the total
 * from the product's image list.
 */
package com.cyveren.sainsmart.module.product;

import android.support.v4.view.ViewPager;

/**
 * 产品页面顶部轮播图监听器，用于设置页码显示
 */
class ProductInfoPageChangeListener implements ViewPager.OnPageChangeListener {

    final ProductInfoActivity owner;

    ProductInfoPageChangeListener(ProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so with five images the second page shows 2/5.
        owner.pageIndicator.setText((position + 1) + "/" + owner.product.getImages().size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
