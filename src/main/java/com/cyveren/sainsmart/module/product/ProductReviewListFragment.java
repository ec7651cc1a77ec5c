/*
 * Holds the product reviews tab, whose scrolling content is a ListView. onViewCreated finds that
 * list through the hosting activity instead of through this fragment's own view, and getScrollView
 * returns it; it is null before onViewCreated runs or when the activity layout has no such id.
 */
package com.cyveren.sainsmart.module.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.base.fragment.ScrollAbleFragment;

/**
 * This class are responsible for showing the product reviews information
 */
public class ProductReviewListFragment extends ScrollAbleFragment {

    public static ProductReviewListFragment newInstance() {
        return new ProductReviewListFragment();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_review_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Searches the whole activity layout rather than only this fragment's view.
        listView = getActivity().findViewById(R.id.lv_review);
    }

    @Override
    public View getScrollView() {
        return listView;
    }

    ListView listView;
}
