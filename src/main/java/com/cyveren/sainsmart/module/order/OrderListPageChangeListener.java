/*
 * Swaps the visible fragment in OrderListActivity when a status tab is selected, using the
 * activity's fragments, titles, fragmentManager and currentPage.
 */
package com.cyveren.sainsmart.module.order;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.cyveren.sainsmart.R;

class OrderListPageChangeListener implements ViewPager.OnPageChangeListener {

    final   OrderListActivity   activity;

    OrderListPageChangeListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.currentPage != position) {
            FragmentTransaction transaction =
                    activity.fragmentManager.beginTransaction();
            // A higher position slides one way and a lower one the other way; for example, moving
            // from 1 to 3 uses push_left_in/push_right_out.
            if (position > activity.currentPage) {
                transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
            } else {
                transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
            }
            for (int i = 0; i < activity.fragments.size(); i++) {
                if (activity.fragments.get(i).isAdded() && !activity.fragments.get(i).isHidden()) {
                    transaction.hide(activity.fragments.get(i));
                }
            }

            // Each fragment is added on its first visit, tagged with its title, and is only shown
            // or hidden after that, so the same instance is reused.
            if (!activity.fragments.get(position).isAdded()) {
                transaction.add(R.id.frameLayout, activity.fragments.get(position), activity.titles.get(position));
            } else {
                transaction.show(activity.fragments.get(position));
            }

            transaction.commit();
            // Recorded after the commit, so the direction check above compared against the
            // previous page.
            activity.currentPage = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
