// Stand-in for the Amplitude analytics SDK (not served): called members only.
package com.amplitude.api;

public final class Utils {

    private Utils() {
    }

    public static boolean isEmptyString(String s) {
        return s == null || s.length() == 0;
    }
}
