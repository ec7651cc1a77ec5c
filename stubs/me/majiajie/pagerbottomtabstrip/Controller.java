package me.majiajie.pagerbottomtabstrip;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectListener;

/**
 * Stand-in (PagerBottomTabStrip is not served): the controller of a built PagerBottomTabLayout.
 * The first tab starts selected; a tap on a tab selects it.
 */
public class Controller {

    private final List<TabItemBuilder.Tab> tabs;
    private final List<OnTabItemSelectListener> listeners = new ArrayList<>();
    private int selected;

    Controller(List<TabItemBuilder.Tab> tabs) {
        this.tabs = tabs;
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            tabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == selected) {
                        for (OnTabItemSelectListener listener : new ArrayList<>(listeners)) {
                            listener.onRepeatClick(index, tabs.get(index).tag);
                        }
                    } else {
                        setSelect(index);
                    }
                }
            });
            tabs.get(i).setSelected(i == 0);
        }
    }

    public void addTabItemClickListener(OnTabItemSelectListener listener) {
        listeners.add(listener);
    }

    /** Selects the tab at index; if that changes the selection, the listeners are told. */
    public void setSelect(int index) {
        if (index == selected) {
            return;
        }
        tabs.get(selected).setSelected(false);
        tabs.get(index).setSelected(true);
        selected = index;
        for (OnTabItemSelectListener listener : new ArrayList<>(listeners)) {
            listener.onSelected(index, tabs.get(index).tag);
        }
    }

    /** Shows the number on the tab with that tag; 0 hides it. */
    public void setMessageNumber(Object tag, int number) {
        for (TabItemBuilder.Tab tab : tabs) {
            if (tag.equals(tab.tag)) {
                tab.setNumber(number);
            }
        }
    }
}
