/*
 * Scrolls the region list to the first entry under the letter touched on the side bar.
 */
package com.cyveren.sainsmart.module.user.address;

import com.cyveren.sainsmart.widget.SideBar;

class RegionSideBarListener implements SideBar.SideBarListener {
    final SelectRegionActivity activity;

    RegionSideBarListener(SelectRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        // Only the first character of s is looked up, and a result of -1 leaves the list where it
        // is.
        if (position != -1) {
            activity.listView.setSelection(position);
        }

    }

}
