// Stand-in for the identity-check capture SDK (not served): the checks after a capture.
package com.ixsafen.android.sdk.capture.validation;

public class PostCaptureDocumentValidationsManager {
}
