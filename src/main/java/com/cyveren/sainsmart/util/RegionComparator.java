/*
 * Orders regions by sort letter with the same rule as the country ordering. Equal letters give 0,
 * "@" comes first, "#" comes last, and other strings follow String.compareTo, e.g. "B" against "C"
 * returns a negative number.
 */
package com.cyveren.sainsmart.util;

import com.cyveren.sainsmart.data.RegionBean;

import java.util.Comparator;

public class RegionComparator implements Comparator<RegionBean> {

    @Override
    public int compare(RegionBean c1, RegionBean c2) {
        return compareSortLetters(c1, c2);
    }

    public int compareSortLetters(RegionBean c1, RegionBean c2) {
        int flag = 0;
        if (c1.getSortLetters().equals(c2.getSortLetters())) {
            return flag;
        }
        // c1 "@" or c2 "#" gives -1. The case where both sides hold the same one of these never
        // gets here, because equal letters already returned 0 above.
        if (!c1.getSortLetters().equals("@") && !c2.getSortLetters().equals("#")) {
            if (!c1.getSortLetters().equals("#") && !c2.getSortLetters().equals("@")) {
                String str1 = c1.getSortLetters();
                String str2 = c2.getSortLetters();
                flag = str1.compareTo(str2);
            } else {
                flag = 1;
            }
        } else {
            flag = -1;
        }
        return flag;

    }
}
