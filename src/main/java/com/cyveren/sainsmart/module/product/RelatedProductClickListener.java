/*
 * Opens a new ProductInfoActivity for a related product tapped on the product page, passing that
 * related ProductBean as the "product" extra.
 */
package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 相关产品点击事件
 */
class RelatedProductClickListener implements AdapterView.OnItemClickListener {

    final ProductInfoActivity owner;

    RelatedProductClickListener(ProductInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The Intent is built from owner.context and kept in the activity's intent field before it
        // is started.
        owner.intent = new Intent(owner.context, ProductInfoActivity.class);
        // position indexes getRelate_products(). A new ProductInfoActivity opens on top of this one.
        owner.intent.putExtra("product", owner.product.getRelate_products().get(position));
        owner.startActivity(owner.intent);
    }
}
