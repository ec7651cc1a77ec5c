package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in (PagerBottomTabStrip is not served): one tab of a PagerBottomTabLayout, built in a
 * chain: new j(context).a() .b(default icon) .a(selected icon) .a(text) .d(default colour)
 * .c(selected colour) .a(tag) .a(). It shows its icon and text in the colours of its state and a
 * number badge.
 */
public class j extends FrameLayout {

    private final ImageView icon;
    private final TextView text, badge;
    private int defaultIcon, selectedIcon, defaultColor = Color.GRAY, selectedColor = Color.BLACK;
    private Object tag;

    public j(Context context) {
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

    /** Starts the chain and ends it: the tab itself, showing its state. */
    public j a() {
        setSelected(isSelected());
        return this;
    }

    public j b(int defaultIcon) {
        this.defaultIcon = defaultIcon;
        return this;
    }

    public j a(int selectedIcon) {
        this.selectedIcon = selectedIcon;
        return this;
    }

    public j a(String text) {
        this.text.setText(text);
        return this;
    }

    public j d(int defaultColor) {
        this.defaultColor = defaultColor;
        return this;
    }

    public j c(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public j a(Object tag) {
        this.tag = tag;
        return this;
    }

    Object tag() {
        return tag;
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
