/*
 * Handles bottom-tab selection for MainActivity by reading and writing its currentIndex,
 * fragments, tabTags, fragmentManager and bottomController directly. A permitted switch runs in
 * one FragmentTransaction: it hides the visible fragments, adds or shows the chosen one, sets the
 * toolbar, commits, and then records the new index.
 */
package com.cyveren.sainsmart.module.main;

import android.support.v4.app.FragmentTransaction;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.user.UserLoginActivity;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectListener;

/**
 * Swaps the main screen's fragments when a bottom tab is chosen; onRepeatClick does nothing.
 */
class MainTabSelectListener implements OnTabItemSelectListener {

    final MainActivity activity;

    MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index, Object tabTag) {
        // tab 3 needs a signed-in user; otherwise ask for login and keep the current tab
        if (index == 3
                && UserBean.getCurrentUser() == null) {
            activity.getLoadingHelper().openActivityForResult(UserLoginActivity.TARGET_MAIN);
            // Puts the bar's selection back on the tab that is still shown, so the bar and the
            // content stay in step.
            activity.bottomController.setSelect(activity.currentIndex);
            activity.getLoadingHelper().showToast(R.string.hint_please_login_first);
        } else {
            if (activity.currentIndex != index) {
                FragmentTransaction transaction =
                        activity.fragmentManager.beginTransaction();
                // A higher index slides with push_left_in/push_right_out and a lower one with the
                // reverse pair; for example, going from tab 0 to tab 2 uses the first pair.
                if (index > activity.currentIndex) {
                    transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
                }
                for (int i = 0; i < activity.fragments.size(); i++) {
                    if (activity.fragments.get(i).isAdded() && !activity.fragments.get(i).isHidden()) {
                        // Fragment 3 is removed rather than hidden, so isAdded() is false on its
                        // next selection and it is added afresh.
                        if (i == 3) {
                            transaction.remove(activity.fragments.get(i));
                        } else {
                            transaction.hide(activity.fragments.get(i));
                        }
                    }
                }

                if (!activity.fragments.get(index).isAdded()) {
                    transaction.add(R.id.frameLayout, activity.fragments.get(index), activity.tabTags[index]);
                } else {
                    transaction.show(activity.fragments.get(index));
                }

                // Indices 0 and 1 show the logo, 2 turns on search mode, and higher indices turn
                // the logo off; index 2 and above use the tab tag as the title.
                if (index > 1) {
                    if (index == 2) {
                        activity.setSearchMode(true);
                    } else {
                        activity.setToolbarLogoMode(false);
                    }
                    activity.setToolbarTitle(activity.tabTags[index]);
                } else {
                    activity.setToolbarLogoMode(true);
                }
                transaction.commit();
                activity.currentIndex =index;
            }
        }
    }

    @Override
    public void onRepeatClick(int index, Object tabTag) {

    }
}
