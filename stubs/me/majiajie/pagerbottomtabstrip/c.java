package me.majiajie.pagerbottomtabstrip;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.a.a_2;

/**
 * Stand-in (PagerBottomTabStrip is not served): the controller of a built PagerBottomTabLayout.
 * The first tab starts selected; a tap on a tab selects it.
 */
public class c {

    private final List<j> tabs;
    private final List<a_2> listeners = new ArrayList<>();
    private int selected;

    c(List<j> tabs) {
        this.tabs = tabs;
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            tabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == selected) {
                        for (a_2 listener : new ArrayList<>(listeners)) {
                            listener.b(index, tabs.get(index).tag());
                        }
                    } else {
                        a(index);
                    }
                }
            });
            tabs.get(i).setSelected(i == 0);
        }
    }

    public void a(a_2 listener) {
        listeners.add(listener);
    }

    /** Selects the tab at index; if that changes the selection, the listeners are told. */
    public void a(int index) {
        if (index == selected) {
            return;
        }
        tabs.get(selected).setSelected(false);
        tabs.get(index).setSelected(true);
        selected = index;
        for (a_2 listener : new ArrayList<>(listeners)) {
            listener.a(index, tabs.get(index).tag());
        }
    }

    /** Shows the number on the tab with that tag; 0 hides it. */
    public void a(Object tag, int number) {
        for (j tab : tabs) {
            if (tag.equals(tab.tag())) {
                tab.setNumber(number);
            }
        }
    }
}
