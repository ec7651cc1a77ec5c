/*
 * Screen with a back arrow and one text view that shows the des extra, parsed from HTML into
 * styled text.
 */
package com.cyveren.sainsmart.module.product;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;

/**
 * A product's full description, given as HTML text in "des".
 */
public class ProductDesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_des);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_description);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ProductDesBackClickListener(this));
        // A missing extra leaves the text view empty instead of failing, because Html.fromHtml is
        // called only on a non-null string.
        String des = getIntent().getStringExtra("des");
        ((TextView) findViewById(R.id.description)).setText(des == null ? "" : Html.fromHtml(des));
    }
}
