// Stand-in for the identity-check capture SDK (not served): the presenter of the camera screen.
package com.ixsafen.android.sdk.capture.ui.camera;

public class CapturePresenter {
}
