/*
 * Builds the sorted parameter map for one request and signs it. newInstance fills in the fixed
 * entries, plus the token when a user is logged in. Callers add their own entries with putParam
 * and then call getParams, which computes the sign entry from every other key and value.
 */
package com.cyveren.sainsmart.data;

import com.cyveren.sainsmart.util.AesCipher;
import com.cyveren.sainsmart.util.SignUtil;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

public class HttpParams {


    private Map<String, String> params;

    private HttpParams() {

        // The TreeMap keeps keys in String.compareTo order, which the signing in getParams relies
        // on; a null key throws NullPointerException here.
        params = new TreeMap<String, String>(new Comparator<String>() {


            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }


        });
        // Any exception is printed and swallowed, so the map can hold only the entries put before
        // the failure.
        try {
            AesCipher aesCipher = new AesCipher("YOUR_CIPHER_KEY");
            params.put("app_key", aesCipher.encrypt("YOUR_APP_KEY"));
            params.put("v", "1.0.0");
            Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            cal.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
            Date date = cal.getTime();
            params.put("timestamp", date.getTime() / 1000 + "");
            params.put("sign_method", "md5");
            if (UserBean.getCurrentUser() != null) {
                params.put("token", UserBean.getCurrentUser().getToken());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public HttpParams putParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> getParams() {
        // sign over all keys and values in sorted key order, leaving out an earlier sign
        params.remove("sign");
        String sign_result = "";
        Set<String> keys = params.keySet();
        // For entries a=1 and b=2 the string is "a1b2"; a null value adds the text "null".
        for (String key : keys) {
            sign_result += key + params.get(key);
        }
        params.put("sign", SignUtil.sign(sign_result).toUpperCase());
        // The live map is returned, so a putParam after this leaves the sign stale until getParams
        // runs again.
        return params;
    }

    public static HttpParams newInstance() {
        return new HttpParams();
    }
}
