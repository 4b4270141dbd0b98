// Stand-in for the identity-check capture SDK (not served): why a user left the capture flow.
package com.ixsafen.android.sdk.capture;

public enum ExitCode {
    USER_LEFT_ACTIVITY
}
