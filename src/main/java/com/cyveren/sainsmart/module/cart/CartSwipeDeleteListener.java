/*
 * Handles taps on a cart row's swipe menu. Index 0, the only item CartSwipeMenuCreator adds, asks
 * the presenter to remove that row's item and shows a progress indicator that cannot be cancelled
 * while the request runs.
 */
package com.cyveren.sainsmart.module.cart;

import com.cyveren.sainsmart.widget.swipemenu.SwipeMenu;
import com.cyveren.sainsmart.widget.swipemenu.SwipeMenuListView;

class CartSwipeDeleteListener implements SwipeMenuListView.OnSwipeMenuItemClickListener {

    final CartFragment fragment;

    CartSwipeDeleteListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // The row position indexes fragment.cart's item list directly, so that list must
                // be in the same order as the rows shown.
                fragment.presenter.removeItem(fragment.cart.getItems().get(position).getItem_id());

                fragment.getLoadingHelper().showProgress("");
                fragment.getLoadingHelper().setCancelable(false);
                break;
        }
        return false;

    }

}
