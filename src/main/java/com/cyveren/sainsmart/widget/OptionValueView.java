/*
 * One selectable value of a product option, shown as a label and a check box. bind must run before
 * use: it finds the child views once, records the value, its option and the option's list
 * position, and sets the label and check state from the option's stored selection. Tapping an
 * unchecked value stores its id on the option and posts a SelectedOption on the default EventBus.
 * Each registered view of the same option then checks itself if it holds that value and unchecks
 * itself otherwise.
 */
package com.cyveren.sainsmart.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductOptionBean;
import com.cyveren.sainsmart.data.ProductOptionValueBean;
import com.cyveren.sainsmart.event.SelectedOption;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OptionValueView extends LinearLayout {

    private TextView contentView;
    private Context context;
    CheckBox selectBox;
    ProductOptionValueBean value;
    ProductOptionBean option;
    int position;
    public OptionValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Registered at construction, so every instance receives each SelectedOption posted
        // anywhere in the app until it is detached.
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
        // Removed from its option or closed with its popup, it stops listening.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
    private void initViews() {
        // The null check means the lookup and the click listener are set up on the first bind
        // only, and later binds reuse them.
        if (contentView == null){
            contentView = findViewById(R.id.option_value_content);
            selectBox = findViewById(R.id.option_select);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the value that is already checked does nothing. Here the box is
                    // left for onEvent to check, including this view's own box.
                    if (!selectBox.isChecked()){
                        // The position field carries this option's position in the list, which
                        // OptionView compares to decide which options to rebuild.
                        SelectedOption selectedOption= new SelectedOption(option, value, position);
                        option.setSelectVauleId(value.getValue_id());
                        EventBus.getDefault().post(selectedOption);
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEvent(SelectedOption selected){
        // Views of other options ignore the event, so each option keeps its own selection.
        if (selected.getOption().getOption_id().equals(option.getOption_id())){
            if (value.getValue_id().equals(selected.getOptionValue().getValue_id())){
                selectBox.setChecked(true);
            }else{
                selectBox.setChecked(false);
            }
        }
    }

    public void bind(ProductOptionValueBean value, ProductOptionBean option, int position){
        initViews();
        this.position = position;
        this.value = value;
        this.option = option;

        // For example, a value named Red with a price p above zero shows as "Red  (+$p)", with two
        // spaces before the bracket; a price of zero or less shows the name alone.
        if (value.getPrice()>0){
            contentView.setText(value.getName() + "  (+$" + value.getPrice()+")");
        }else {
            contentView.setText(value.getName());
        }
        // The box is checked only when the option has a non-empty stored selection equal to this
        // value's id.
        if (!TextUtils.isEmpty(option.getSelectVauleId())){
           if (value.getValue_id().equals(option.getSelectVauleId())){
               selectBox.setChecked(true);
           }else{
               selectBox.setChecked(false);
           }
        }else {
            selectBox.setChecked(false);
        }

    }

    /**
     * Delegates unchanged to LinearLayout, as setVisibility below also does.
     */
    @Override
    public void removeView(View child) {
        super.removeView(child);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
