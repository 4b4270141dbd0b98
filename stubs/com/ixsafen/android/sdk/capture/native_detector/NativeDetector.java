// Stand-in for the identity-check capture SDK (not served): the on-device glare and blur checks.
package com.ixsafen.android.sdk.capture.native_detector;

public class NativeDetector {
}
