// Stand-in for the identity-check capture SDK (not served): the clock of the liveness recording.
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

public class TimestampProvider {
}
