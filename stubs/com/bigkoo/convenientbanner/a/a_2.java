package com.bigkoo.convenientbanner.a;

/** Stand-in (ConvenientBanner is not served): makes a page holder (a holder.Holder) for the banner. */
public interface a_2 {

    /** A new holder.Holder. */
    Object a();
}
