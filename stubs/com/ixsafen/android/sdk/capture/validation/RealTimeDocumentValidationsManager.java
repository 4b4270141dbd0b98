// Stand-in for the identity-check capture SDK (not served): the checks on the camera preview.
package com.ixsafen.android.sdk.capture.validation;

public class RealTimeDocumentValidationsManager {
}
