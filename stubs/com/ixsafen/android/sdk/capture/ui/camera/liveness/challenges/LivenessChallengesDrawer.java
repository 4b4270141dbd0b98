// Stand-in for the identity-check capture SDK (not served): the drawing of the liveness challenges.
package com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges;

public class LivenessChallengesDrawer {
}
