/*
 * Static helpers that check email syntax and turn prices, date strings and millisecond durations
 * into display text.
 */
package com.cyveren.sainsmart.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {

    public static boolean isValidEmail(String email) {
        if(TextUtils.isEmpty(email)) return false;
        String check = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    public static String formatPrice(String code,double price) {
        if(price == 0d) return  code +"0.00";
        // The price is rounded half up to two places and appended to the currency code, e.g. ("$",
        // 12.5) gives "$12.50". Zero is returned directly as the code plus "0.00".
        return code +new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static String formatDate(String dateStr, String fromFormat, String toFormat){
        // Both patterns use the default locale. An unparsable input is logged and yields an empty
        // string.
        SimpleDateFormat fromSdf = new SimpleDateFormat(fromFormat);
        SimpleDateFormat toSdf = new SimpleDateFormat(toFormat);
        try {
             return toSdf.format(fromSdf.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    // Formats milliseconds as "days : hh : mm : ss"
    public static String formatDuration(long temp){
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;

        // Integer division drops leftover milliseconds. E.g. 90061000 ms gives 90061 s, which
        // splits into 1 day, 1 hour, 1 minute and 1 second and prints "1 : 01 : 01 : 01". Days are
        // never zero-padded.
        temp = temp/1000;
        day = (int) Math.floor(temp / (24 * 60 * 60));
        hour = (int) Math.floor(temp % (24 * 60 * 60) / (60 * 60));
        minute = (int) Math.floor(temp % (60 * 60) / 60);
        second = (int) Math.floor(temp % 60);
        StringBuffer sb = new StringBuffer();
        sb.append(day+" : ");

        if(hour<10){
            sb.append("0"+hour+" : ");
        }else{
            sb.append(hour+" : ");
        }

        if(minute<10){
            sb.append("0"+minute+" : ");
        }else{
            sb.append(minute+" : ");
        }

        if(second<10){
            sb.append("0"+second);
        }else{
            sb.append(second);
        }
        return sb.toString();
    }


}
