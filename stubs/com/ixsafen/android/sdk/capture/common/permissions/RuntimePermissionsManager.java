// Stand-in for the identity-check capture SDK (not served): the camera permission checks.
package com.ixsafen.android.sdk.capture.common.permissions;

public class RuntimePermissionsManager {
}
