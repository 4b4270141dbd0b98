// Stand-in for the identity-check capture SDK (not served): the server-side document checks.
package com.ixsafen.android.sdk.capture.validation;

public class BackendDocumentValidationsManager {
}
