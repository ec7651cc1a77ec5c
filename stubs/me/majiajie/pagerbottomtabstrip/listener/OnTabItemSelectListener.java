package me.majiajie.pagerbottomtabstrip.listener;

/** Stand-in (PagerBottomTabStrip is not served): told when a tab is chosen. */
public interface OnTabItemSelectListener {

    /** The tab at index, with its tag, became the selected one. */
    void onSelected(int index, Object tag);

    /** The selected tab was tapped again. */
    void onRepeatClick(int index, Object tag);
}
