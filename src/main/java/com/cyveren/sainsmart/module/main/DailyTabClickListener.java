package com.cyveren.sainsmart.module.main;

import android.view.View;

import com.cyveren.sainsmart.R;

class DailyTabClickListener implements View.OnClickListener {

    final DealsFragment fragment;

    DailyTabClickListener(DealsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Mirror of PreviousDealsTabClickListener. It highlights the daily tab, dims the previous tab, and
     * swaps which of the two content areas is visible.
     */
    @Override
    public void onClick(View v) {
        fragment.dailyDealsText.setBackgroundColor(fragment.getResources().getColor(R.color.product_type_select_color));
        fragment.previousDealsText.setBackgroundColor(fragment.getResources().getColor(R.color.product_type_normal_color));
        fragment.previousRefreshView.setVisibility(View.GONE);
        fragment.findViewById(R.id.ll_daily_deals).setVisibility(View.VISIBLE);
    }
}
