// Stand-in for the identity-check capture SDK (not served): the capture analytics it reports to.
package com.ixsafen.android.sdk.capture.analytics;

public class AnalyticsInteractor {
}
