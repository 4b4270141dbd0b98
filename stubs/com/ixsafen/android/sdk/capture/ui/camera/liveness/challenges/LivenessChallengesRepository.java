// Stand-in for the identity-check capture SDK (not served): the liveness challenges from its server.
package com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges;

public class LivenessChallengesRepository {
}
