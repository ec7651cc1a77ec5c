package com.b.a.b.a;

/** Stand-in for the shrunk name of Universal-Image-Loader's ImageScaleType (the value the app uses). */
public enum d {
    NONE
}
