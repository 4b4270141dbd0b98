// Stand-in for the identity-check capture SDK (not served): the sound volume of the liveness check.
package com.ixsafen.android.sdk.capture.audio;

public class VolumeManager {
}
