/*
 * Holds one fixed key string for mall payment.
 */
package com.app.buffzs.common;

public class MallConstant {
    public static final String MALL_PAY_KEY = "xxx_123";


}
