/*
 * Runs FormatUtils under Robolectric on fixed inputs, and each assertion pins one exact output
 * string, so any change to a format or to the e-mail rule fails here.
 */
package com.cyveren.sainsmart.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The formats the screens show: the deals countdown, prices, dates; and the e-mail check. */
@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void countdownsAndPrices() {
        // 999 ms is under one second, so the sub-second part is dropped rather than rounded up to
        // a second.
        assertEquals("0 : 00 : 00 : 00", FormatUtils.formatDuration(999));
        // 45296000 ms is 45296 s: 12 h (43200 s) plus 34 min (2040 s) plus 56 s, with no whole day
        // left for the first field.
        assertEquals("0 : 12 : 34 : 56", FormatUtils.formatDuration(45296000));
        // 90061000 ms is 90061 s: one day (86400 s) plus 3661 s, which is 1 h, 1 min and 1 s, so
        // the first field counts whole days.
        assertEquals("1 : 01 : 01 : 01", FormatUtils.formatDuration(90061000L));
        // Two decimals are always shown, even for zero and for 6.5.
        assertEquals("$0.00", FormatUtils.formatPrice("$", 0));
        assertEquals("$6.50", FormatUtils.formatPrice("$", 6.5));
        // 19.999 is rounded to two decimals, carrying into the units, so it shows as $20.00.
        assertEquals("$20.00", FormatUtils.formatPrice("$", 19.999));
    }

    @Test
    public void emailsAndDates() {
        assertTrue(FormatUtils.isValidEmail("ada.lovelace@mail.example.com"));
        // Null, empty, no domain, a domain without a dot, and a space in the local part must all
        // be rejected; the input is also the failure message.
        for (String bad : new String[]{null, "", "ada@", "ada@example", "ada lovelace@example.com"}) {
            assertFalse(bad, FormatUtils.isValidEmail(bad));
        }
        assertEquals("05/06/2024", FormatUtils.formatDate("2024-05-06 10:20:30", "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy"));
        // Text that does not match the input pattern gives an empty string rather than an
        // exception.
        assertEquals("", FormatUtils.formatDate("yesterday", "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy"));
    }
}
