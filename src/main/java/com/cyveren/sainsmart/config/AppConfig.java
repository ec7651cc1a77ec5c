/*
 * Parallel resource and code tables that the home tabs and the drawer grid index by position;
 * entries line up across the arrays, so adding a category means adding it at the same place in all
 * four.
 */
package com.cyveren.sainsmart.config;

import com.cyveren.sainsmart.R;

/**
 * The home screen's type tabs and the drawer's category grid. Home type i + 2 and drawer entry i
 * are the category MENU_CODES[i]; CATEGORY_IMAGE_RES holds one icon per home type.
 */
public class AppConfig {

    public static final int[] MAIN_CATEGORY_TITLES = {R.string.prompt_bestsellers, R.string.prompt_new_arrivals,
            R.string.category_arduino, R.string.category_raspberry_pi, R.string.category_3d_printing,
            R.string.category_tools};

    public static final int[] SUB_CATEGORY_TITLES = {R.string.category_arduino, R.string.category_raspberry_pi,
            R.string.category_3d_printing, R.string.category_tools};

    /**
     * Example: drawer entry 1 and home type 3 both map to MENU_CODES[1], which is 2; this array
     * must stay as long as SUB_CATEGORY_TITLES.
     */
    public static final int[] MENU_CODES = {1, 2, 3, 4};

    public static final int[] CATEGORY_IMAGE_RES = {R.drawable.ic_type_bestsellers, R.drawable.ic_type_new,
            R.drawable.ic_category_arduino, R.drawable.ic_category_raspberry_pi, R.drawable.ic_category_3d_printing,
            R.drawable.ic_category_tools};
}
