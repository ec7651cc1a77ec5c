package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (PagerBottomTabStrip is not served): a bottom bar of tabs side by side, built with
 * builder() .addTabItem(tab) ... .build(), which returns the bar's controller.
 */
public class PagerBottomTabLayout extends LinearLayout {

    public PagerBottomTabLayout(Context context) {
        this(context, null);
    }

    public PagerBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Builder builder() {
        return new Builder();
    }

    public class Builder {
        private final List<TabItemBuilder.Tab> tabs = new ArrayList<>();

        public Builder addTabItem(TabItemBuilder tab) {
            tabs.add(tab.tab);
            return this;
        }

        /** Puts the tabs in the bar. */
        public Controller build() {
            removeAllViews();
            for (TabItemBuilder.Tab tab : tabs) {
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            return new Controller(tabs);
        }
    }
}
