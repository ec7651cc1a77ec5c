/*
 * Converts density-independent pixels to pixels for the context's display.
 */
package com.cyveren.sainsmart.util;

import android.content.Context;

public class DensityUtil {

    /**
     * Density-independent pixels to pixels for this screen, rounded.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds the result: 3 dp at density 1.5 is 4.5, plus 0.5 is
        // 5.0, which casts to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
