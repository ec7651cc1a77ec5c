/*
 * Bottom share sheet. It inflates the share layout and wires the Facebook and Twitter buttons to
 * listeners that report the chosen network to shareListener and then dismiss the window. It is set
 * up as a full-width, content-height, focusable popup that closes on an outside touch. Callers set
 * a ShareListener and call showAtBottom with any view in the target window.
 */
package com.cyveren.sainsmart.module.product;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.ProductOptionBean;

import java.util.List;

public class SharePopupWindow extends PopupWindow {

    private View contentView;
    private Activity activity;

    /**
     * The two click listeners read this field. It may be null, in which case a click only
     * dismisses the window.
     */
    ShareListener shareListener;

    interface ShareListener {
        void onShare(String type);
    }

    List<ProductOptionBean> options;
    List<ProductOptionBean> selectedOptions;


    public SharePopupWindow(Activity activity) {
        super();
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_share, null);

        this.contentView.findViewById(R.id.share_facebook).setOnClickListener(new FacebookShareClickListener(this));
        this.contentView.findViewById(R.id.share_twitter).setOnClickListener(new TwitterShareClickListener(this));

        this.setContentView(contentView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // On older Android versions a background drawable, even a transparent one, is needed for
        // an outside touch to dismiss the popup.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.umeng_socialize_dialog_animations);
        this.setFocusable(true);
        this.update();
    }

    public void showAtBottom(View v) {
        this.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER, 0, 0);

    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
