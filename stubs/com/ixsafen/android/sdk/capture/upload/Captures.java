// Stand-in for the identity-check capture SDK (not served): the documents and photos a user captured.
package com.ixsafen.android.sdk.capture.upload;

public class Captures {
}
