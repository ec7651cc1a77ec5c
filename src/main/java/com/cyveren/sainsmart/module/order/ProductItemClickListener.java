/*
 * Opens the product details for a tapped order item by wrapping the item's product id in a new
 * ProductBean.
 */
package com.cyveren.sainsmart.module.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.module.product.ProductInfoActivity;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

    final   OrderInfoActivity   activity;

    ProductItemClickListener(OrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductBean product         = new ProductBean();
        // position indexes the activity's current order items, the same list that bindOrderDetails
        // gives to CartItemAdapter.
        product.setProduct_id(activity.order.getItems().get(position).getProduct_id());
        activity.intent             = new Intent(activity.context, ProductInfoActivity.class);
        // Only the product id is set on the bean that goes across as the product extra.
        activity.intent.putExtra("product", product);
        activity.startActivity(activity.intent);
    }
}
