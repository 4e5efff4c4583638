/*
 * String checks for user input: blank text and mobile number format.
 */
package com.app.buffzs.utils;

import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        // Whitespace only, e.g. "  ", and the literal text "null" count as empty too.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileValid(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
