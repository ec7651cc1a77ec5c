package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in (PagerBottomTabStrip is not served): builds one tab of a PagerBottomTabLayout in a
 * chain: new TabItemBuilder(context).create() .setDefaultIcon(..) .setSelectedIcon(..) .setText(..)
 * .setDefaultColor(..) .setSelectedColor(..) .setTag(..) .build(). The tab shows its icon and text
 * in the colours of its state and a number badge.
 */
public class TabItemBuilder {

    final Tab tab;

    public TabItemBuilder(Context context) {
        tab = new Tab(context);
    }

    public TabItemBuilder create() {
        return this;
    }

    public TabItemBuilder setDefaultIcon(int defaultIcon) {
        tab.defaultIcon = defaultIcon;
        return this;
    }

    public TabItemBuilder setSelectedIcon(int selectedIcon) {
        tab.selectedIcon = selectedIcon;
        return this;
    }

    public TabItemBuilder setText(String text) {
        tab.text.setText(text);
        return this;
    }

    public TabItemBuilder setDefaultColor(int defaultColor) {
        tab.defaultColor = defaultColor;
        return this;
    }

    public TabItemBuilder setSelectedColor(int selectedColor) {
        tab.selectedColor = selectedColor;
        return this;
    }

    public TabItemBuilder setTag(Object tag) {
        tab.tag = tag;
        return this;
    }

    /** Ends the chain: the tab shows its state. */
    public TabItemBuilder build() {
        tab.setSelected(tab.isSelected());
        return this;
    }

    /** One tab. */
    static class Tab extends FrameLayout {

        private final ImageView icon;
        private final TextView text, badge;
        private int defaultIcon, selectedIcon, defaultColor = Color.GRAY, selectedColor = Color.BLACK;
        Object tag;

        Tab(Context context) {
            super(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            column.addView(icon);
            column.addView(text);
            addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            badge = new TextView(context);
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(Color.RED);
            badge.setVisibility(GONE);
            // Beside the icon's upper right corner, so that the last tab's badge stays inside the bar.
            int dp = Math.round(getResources().getDisplayMetrics().density);
            badge.setPadding(4 * dp, 0, 4 * dp, 0);
            LayoutParams place = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            place.leftMargin = 24 * dp;
            addView(badge, place);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            icon.setImageResource(selected ? selectedIcon : defaultIcon);
            text.setTextColor(selected ? selectedColor : defaultColor);
        }

        /** Shows the number on the tab; 0 hides it. */
        void setNumber(int number) {
            badge.setText(String.valueOf(number));
            badge.setVisibility(number > 0 ? VISIBLE : GONE);
        }
    }
}
