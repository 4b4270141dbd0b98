/*
 * WebViewClient that passes each URL reaching shouldOverrideUrlLoading to NavigationKt.openUrl
 * with the consent view's context, and returns true so the WebView does not load that URL itself.
 */
package referral.letter.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.lifecycle.NavigationKt;

public class ReferralConsentWebViewClient extends WebViewClient {
    public final ReferralConsentView consentView;

    public ReferralConsentWebViewClient(ReferralConsentView consentView) {
        this.consentView = consentView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        NavigationKt.openUrl(this.consentView.getContext(), url);
        return true;
    }
}
