/*
 * Tab click handler in the deals fragment. It switches the deals section to previous deals by
 * recoloring both tab labels and toggling which block is visible.
 */
package com.cyveren.sainsmart.module.main;

import android.view.View;

import com.cyveren.sainsmart.R;

class PreviousDealsTabClickListener implements View.OnClickListener {

    final DealsFragment fragment;

    PreviousDealsTabClickListener(DealsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Mirror of DailyTabClickListener. It highlights the previous-deals tab and shows its refresh
     * list while hiding the daily deals block.
     */
    @Override
    public void onClick(View v) {
        // The selected color goes to the previous deals label and the normal color to the daily
        // one, and both are read from the fragment's resources on each click.
        fragment.previousDealsText.setBackgroundColor(fragment.getResources().getColor(R.color.product_type_select_color));
        fragment.dailyDealsText.setBackgroundColor(fragment.getResources().getColor(R.color.product_type_normal_color));
        fragment.previousRefreshView.setVisibility(View.VISIBLE);
        // The daily block is looked up by id on each click rather than held in a field. Clicking
        // again repeats the same idempotent changes.
        fragment.findViewById(R.id.ll_daily_deals).setVisibility(View.GONE);
    }
}
