package com.b.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/** Stand-in for the shrunk name of Universal-Image-Loader's ImageViewAware. */
public class b_2 extends ImageViewAware {

    public b_2(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }
}
