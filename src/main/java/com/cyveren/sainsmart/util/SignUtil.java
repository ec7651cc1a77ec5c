/*
 * Hashes a UTF-8 string with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package com.cyveren.sainsmart.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Request signature: the hex MD5 digest of the joined parameters (sign_method "md5").
 */
public class SignUtil {

    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned before formatting, and %02x keeps the
                // leading zero, so a byte of 15 prints as "0f".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any exception, including an unavailable algorithm, is rethrown unchecked, so callers
            // need no try.
            throw new IllegalStateException(e);
        }
    }
}
