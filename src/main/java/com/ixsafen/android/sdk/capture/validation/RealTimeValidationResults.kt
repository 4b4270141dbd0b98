/*
 * Holds the real-time capture checks: glare and blur flags, edge detection results and an optional
 * barcode flag.
 */
package com.ixsafen.android.sdk.capture.validation

import com.ixsafen.android.sdk.capture.edge_detector.EdgeDetectionResults

/**
 * Unless given, edgeDetectionResults is a default EdgeDetectionResults() and hasBarcode is null.
 */
data class RealTimeValidationResults(
    val hasGlare: Boolean,
    val hasBlur: Boolean,
    val edgeDetectionResults: EdgeDetectionResults = EdgeDetectionResults(),
    val hasBarcode: Boolean? = null
)
