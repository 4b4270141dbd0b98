// Stand-in for the identity-check capture SDK (not served): who is running the SDK.
package com.ixsafen.android.sdk.capture.analytics;

import android.content.Context;

public class IdentityInteractor {

    private final Context context;

    public IdentityInteractor(Context context) {
        this.context = context;
    }

    /** The host app's package name. */
    public String getAppName() {
        return context.getPackageName();
    }
}
