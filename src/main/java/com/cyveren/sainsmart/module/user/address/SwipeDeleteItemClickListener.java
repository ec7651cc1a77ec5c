/*
 * Deletes the row whose swipe menu button was tapped. Index 0 is the delete item, the only one
 * SwipeDeleteMenuCreator adds, and the row's address_book_id goes to the presenter.
 */
package com.cyveren.sainsmart.module.user.address;

import com.cyveren.sainsmart.widget.swipemenu.SwipeMenu;
import com.cyveren.sainsmart.widget.swipemenu.SwipeMenuListView;

class SwipeDeleteItemClickListener implements SwipeMenuListView.OnSwipeMenuItemClickListener {
    final AddressManagerActivity activity;

    SwipeDeleteItemClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                activity.presenter.deleteAddress(activity.addresses.get(position).getAddress_book_id());
                // Shown right after the request starts; the reply comes back later on the main
                // thread through AddressDeleteObserver.
                activity.getLoadingHelper().showProgress("");
                break;
        }
        return false;
    }
}
