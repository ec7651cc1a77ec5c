package com.bigkoo.convenientbanner.holder;

/** Stand-in (ConvenientBanner is not served): makes a page holder (a Holder) for the banner. */
public interface CBViewHolderCreator {

    /** A new Holder. */
    Object createHolder();
}
