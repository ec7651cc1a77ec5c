/*
 * One product option in a selection list: its title, a required marker shown only for required
 * options, and one OptionValueView per value inside a word-wrapping group. bind fills these in and
 * records the option's list position. When a value of a configurable option is picked, each later
 * configurable option rebuilds its value rows so they keep only values that share at least one
 * product with the picked value.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductOptionBean;
import com.cyveren.sainsmart.event.SelectedOption;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OptionView extends LinearLayout {

    private TextView titleView;
    private TextView requiredView;
    private Context context;
    private WordWrapGroupView valuesGroup;
    private ProductOptionBean option;
    private int position;

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void initViews() {
        requiredView = findViewById(R.id.is_require);
        titleView = findViewById(R.id.option_title);
        valuesGroup = findViewById(R.id.option_values);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shown again after its popup was closed, it listens again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closed with its popup, it stops listening.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public void bind(ProductOptionBean option, int position) {
        this.option = option;
        this.position = position;
        initViews();
        if (option.is_require()){
            requiredView.setVisibility(VISIBLE);
        }else{
            requiredView.setVisibility(GONE);
        }
        titleView.setText(option.getName());
        for (int i=0; i< option.getValues().size(); i++){
            // Inflated with no parent, so the layout params of the XML root are dropped and the
            // group's defaults apply.
            OptionValueView valueView = (OptionValueView) LayoutInflater.from(context).inflate(R.layout.item_option_value, null);
            // Each value view gets this option's position, which it passes on in the
            // SelectedOption it posts.
            valueView.bind(option.getValues().get(i), option, position);
            valuesGroup.addView(valueView);
        }
    }

    @Override
    public void removeView(View child) {
        super.removeView(child);
    }

    @Subscribe
    public void onEvent(SelectedOption selected){
        if (selected.getOption().getType().equals("configurable_option")){
            // Only configurable options placed after the selected one are rebuilt. Options at or
            // before its position, and customer options, stay as they are.
            if (option.getType().equals("configurable_option") && position>selected.getPosition()){
                valuesGroup.removeAllViews();
                for (int i=0; i< option.getValues().size(); i++){
                // allProducts is a copy of the value's product list, taken before removeAll
                // changes that list. It is written back at the end of each pass so the value keeps
                // its full list.
                List<String> allProducts = new ArrayList<>();
                    allProducts.addAll(option.getValues().get(i).getProducts());
                    // removeAll returns true when it removed anything, that is, when the value
                    // shares a product with the selected value. For example, products [p1, p2]
                    // against a selection of [p2, p3] share p2, so the value is shown; [p4] shares
                    // nothing and is left out.
                    if (option.getValues().get(i).getProducts().removeAll(selected.getOptionValue().getProducts())){
                    OptionValueView valueView = (OptionValueView) LayoutInflater.from(context).inflate(R.layout.item_option_value, null);
                    valueView.bind(option.getValues().get(i), option, position);
                    valuesGroup.addView(valueView);
                    }
                    option.getValues().get(i).setProducts(allProducts);
                }
            }
        }
    }
}
