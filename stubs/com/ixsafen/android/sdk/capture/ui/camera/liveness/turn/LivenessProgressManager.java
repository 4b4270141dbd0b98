// Stand-in for the identity-check capture SDK (not served): the progress of the head-turn challenge.
package com.ixsafen.android.sdk.capture.ui.camera.liveness.turn;

public class LivenessProgressManager {
}
