// Stand-in for the identity-check capture SDK (not served): the mapping of the on-device document checks.
package com.ixsafen.android.sdk.capture.validation;

public class OnDeviceValidationTransformer {
}
