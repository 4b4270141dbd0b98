// Stand-in for the identity-check capture SDK (not served): the document edges found in a frame (none here).
package com.ixsafen.android.sdk.capture.edge_detector;

public class EdgeDetectionResults {
}
