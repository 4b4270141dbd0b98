// Plain stand-in for the Branch deep-link SDK (io.branch.sdk.android, not served).
package io.branch.referral;

import android.content.Context;

public class SystemObserver {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
