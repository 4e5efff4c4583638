/*
 * Holds two base host strings, one of which can be overridden at startup.
 */
package com.app.buffzs.common;

public class GlobalConstant {
    /**
     * Reads the "buffzs.host" system property once, when the class initializes, and falls back to
     * the fixed default if it is unset; being a method result, it is not inlined into callers.
     */
    public static final String HOST_URL = System.getProperty("buffzs.host", "http://api.host.example");
    public static final String AUDIT_HOST_URL = "http://api.host.example";

}
