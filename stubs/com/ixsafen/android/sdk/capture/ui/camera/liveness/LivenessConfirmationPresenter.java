// Stand-in for the identity-check capture SDK (not served): the presenter of the liveness upload.
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

public class LivenessConfirmationPresenter {
}
