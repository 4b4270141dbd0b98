// Stand-in for the identity-check capture SDK (not served): the accepted documents per country.
package com.ixsafen.android.sdk.capture.document;

public class DocumentConfigurationManager {
}
