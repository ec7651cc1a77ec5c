/*
 * Holds the interface through which a page hands its scrolling view to a scrollable layout.
 */
package com.cyveren.sainsmart.widget.scrollablelayout;

import android.view.View;

public class ScrollableHelper {

    /**
     * A page whose scrolling view a scrollable layout follows.
     */
    public interface ScrollableContainer {
        View getScrollView();
    }
}
