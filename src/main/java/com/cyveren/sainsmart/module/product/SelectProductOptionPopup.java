/*
 * Bottom popup for choosing product options and a quantity before adding to the cart. The
 * constructor inflates the layout, turns off pull actions and configures the window; bindProduct
 * then fills the options container from a product. showWithAnimation slides the content in and
 * dims the host activity window, while dismiss goes through hideWithAnimation, which restores the
 * window alpha and calls the real PopupWindow dismiss only after the exit animation ends. The
 * caller supplies the add-cart click listener and reads the chosen quantity back with getQuantity.
 */
package com.cyveren.sainsmart.module.product;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductOptionBean;
import com.cyveren.sainsmart.widget.OptionView;
import com.cyveren.sainsmart.widget.QuantityView;

import java.util.ArrayList;
import java.util.List;

public class SelectProductOptionPopup extends PopupWindow{

    Activity activity;
    private View contentView;
    private View contentLayout;
    private XRefreshView refreshView;
    private LinearLayout optionsContainer;
    /**
     * Both option lists are created only by bindProduct for a product that has options, so they
     * stay null until then.
     */
    List<ProductOptionBean> configurableOptions;
    List<ProductOptionBean> customerOptions;
    private QuantityView quantityView;
    private ProductBean product;

    private String label;

    public SelectProductOptionPopup(Activity activity){

        this.activity=activity;

        // Inflated with a null root, so the root element's own layout params are not applied;
        // width and height are set on the window below instead.
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_select_product_option, null);

        contentLayout=contentView.findViewById(R.id.ll_content_view);
        optionsContainer=contentView.findViewById(R.id.product_options);
        quantityView=contentView.findViewById(R.id.select_quantity);

        refreshView = contentView.findViewById(R.id.xrefreshview);
        // Both pull gestures are off, so dragging the content triggers neither refresh nor
        // load-more.
        refreshView.setPullLoadEnable(false);
        refreshView.setPullRefreshEnable(false);

        contentLayout.setVisibility(View.VISIBLE);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touchable and focusable lets an outside tap
        // or the back key close the window; those paths call the overridden dismiss, so they
        // animate too.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        update();

    }

    public void showWithAnimation(View parent) {


        // Shown at the bottom of parent's window with zero offsets, full width from the
        // MATCH_PARENT setting above.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        Animation animationbottomin= AnimationUtils.loadAnimation(activity,R.anim.push_bottom_in);
        // Fill-after keeps the content at the animation's end position instead of snapping back.
        animationbottomin.setFillAfter(true);

        contentLayout.startAnimation(animationbottomin);

        animationbottomin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the slide-in, the host activity's window alpha becomes 0.9;
                // hideWithAnimation sets it back to 1.
                WindowManager.LayoutParams layoutParams= activity.getWindow().getAttributes();
                layoutParams.alpha=0.9f;
                activity.getWindow().setAttributes(layoutParams);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Each call starts a new exit animation and, when that animation ends, restores alpha and
     * schedules one real dismissal.
     */
    public void hideWithAnimation(){


        Animation animationbottomout= AnimationUtils.loadAnimation(activity,R.anim.push_bottom_out);
        animationbottomout.setFillAfter(true);

        // The exit animation plays while the window is still showing; fill-after holds the content
        // at its end position until the window closes.
        contentLayout.startAnimation(animationbottomout);

        animationbottomout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                WindowManager.LayoutParams layoutParams= activity.getWindow().getAttributes();
                layoutParams.alpha=1f;
                activity.getWindow().setAttributes(layoutParams);

                // The real dismissal is posted 10 ms later on a Handler bound to the calling
                // thread's looper, after alpha has been restored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Calls PopupWindow's dismiss directly; calling dismiss here would
                        // re-enter the override and start the exit animation again instead of
                        // closing the window.
                        SelectProductOptionPopup.super.dismiss();
                    }
                },10L);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public int getQuantity(){
        // Reads the current value from the quantity widget, so the result reflects whatever the
        // user last chose.
        return quantityView.getQuantity();
    }

    /**
     * Rebuilds the option rows only when the product has at least one option; otherwise the
     * container is hidden and the earlier option lists are left unchanged.
     */
    public void bindProduct(ProductBean product){

        this.product=product;

        if(product.getOptions()!=null&&product.getOptions().size()>0){

            // Clearing first stops repeated binds from stacking rows from earlier products.
            optionsContainer.removeAllViews();
            optionsContainer.setVisibility(View.VISIBLE);

            configurableOptions=new ArrayList<>();
            customerOptions=new ArrayList<>();

            for (int i=0;i<product.getOptions().size();i++){

                // Types are compared exactly, so an option whose type is neither string ends up in
                // neither list and gets no row.
                if(product.getOptions().get(i).getType().equals("configurable_option")){
                    configurableOptions.add(product.getOptions().get(i));
                }
                if(product.getOptions().get(i).getType().equals("customer_option")){
                    customerOptions.add(product.getOptions().get(i));
                }
            }

            // Customer options are added before configurable ones whatever their order in the
            // product; for options [configurable A, customer B], B is shown above A.
            for (int i=0;i<customerOptions.size();i++){
                OptionView optionView= (OptionView) activity.getLayoutInflater().inflate(R.layout.item_option,null);
                optionView.bind(customerOptions.get(i),i);
                optionsContainer.addView(optionView);
            }

            for (int i=0;i<configurableOptions.size();i++){

                OptionView optionView= (OptionView) activity.getLayoutInflater().inflate(R.layout.item_option,null);
                // Only configurable rows get a tag, built from their index within
                // configurableOptions, such as configurable_option_0 for the first; customer rows
                // stay untagged.
                optionView.setTag("configurable_option_"+i);
                // The index passed to bind restarts at 0 in each group, so the first customer row
                // and the first configurable row both get 0.
                optionView.bind(configurableOptions.get(i),i);

                optionsContainer.addView(optionView);
            }


        }else {
            optionsContainer.setVisibility(View.GONE);
        }

    }


    public void setAddCartListener(View.OnClickListener listener){
        // The button is looked up on each call, and a later call replaces the earlier listener.
        contentView.findViewById(R.id.add_cart).setOnClickListener(listener);
    }

    // Slides the content out first; the window itself is dismissed when the animation ends
    @Override
    public void dismiss() {
        hideWithAnimation();
    }

}
