// Stand-in for the Braze (Appboy) marketing SDK's string helpers: called members only.
package com.appboy.support;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().length() == 0;
    }
}
