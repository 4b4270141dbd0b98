/*
 * Throwable carrying a detector failure message, empty when the cause had none.
 */
package com.ixsafen.android.sdk.capture.face

class FaceDetectionError(override val message: String = "") : Throwable(message)
