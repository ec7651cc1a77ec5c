/*
 * Click handler that ProductImageAdapter attaches to each image, holding a reference to that
 * adapter.
 */
package com.cyveren.sainsmart.adapter;

import android.view.View;

class ProductImageClickListener implements View.OnClickListener {

    final ProductImageAdapter adapter;
    ProductImageClickListener(ProductImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

    }
}
