/*
 * One detection result: face box and head angle; defaults signal no face.
 */
package com.ixsafen.android.sdk.capture.face

import android.graphics.Rect

data class FaceDetectionData(
        val boundingBox: Rect = Rect(),
        val faceAngle: Float = 0f)
