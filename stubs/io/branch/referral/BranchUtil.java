// Plain stand-in for the Branch deep-link SDK (io.branch.sdk.android, not served).
package io.branch.referral;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class BranchUtil {
    public static boolean isTestModeEnabled_;

    /** True when the manifest meta-data io.branch.sdk.TestMode is true. */
    public static boolean checkTestMode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null && metaData.getBoolean("io.branch.sdk.TestMode", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
