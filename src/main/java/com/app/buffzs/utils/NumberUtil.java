/*
 * Checks and formats numbers kept as text. isInt and isFloat match trimmed input against
 * precompiled patterns. parseDoubleFromString uses isFloat so it never throws on bad input.
 */
package com.app.buffzs.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class NumberUtil {

    /**
     * An optional sign and then digits only: " +12 " matches after trimming, "1.0" does not.
     */
    private static final Pattern INT = Pattern.compile("^[-+]?\\d+$");
    /**
     * Accepts "3.", ".5" and "1e5", but not "." or "e5".
     */
    private static final Pattern FLOAT = Pattern.compile("^[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?$");

    public static boolean isInt(String str) {
        return str != null && INT.matcher(str.trim()).matches();
    }

    public static boolean isFloat(String str) {
        return str != null && FLOAT.matcher(str.trim()).matches();
    }

    /**
     * The number with two decimals, e.g. 12.5 as "12.50", for progress percentages.
     */
    public static String getDecimal(double value) {
        // "0.00" always keeps at least one integer digit: 0.5 gives "0.50".
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * The number rounded half up to two decimals.
     */
    public static double getDouble(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double parseDoubleFromString(String str) {
        // Null, blank or non-numeric text gives 0, so "abc" and "0" read the same.
        if (!isFloat(str)) {
            return 0;
        }
        return Double.parseDouble(str.trim());
    }
}
