/*
 * On click, opens the referral text as a URL, using the context the AdvisoryDocumentAdapter holds
 * when the click happens.
 */
package app.ui.adapters;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class ReferralClickListener
implements View.OnClickListener {
    public final AdvisoryDocumentAdapter host;
    public final String referralText;

    public ReferralClickListener(AdvisoryDocumentAdapter advisoryDocumentAdapter, String referralText) {
        this.host = advisoryDocumentAdapter;
        this.referralText = referralText;
    }

    @Override
    public final void onClick(View view) {
        AdvisoryDocumentAdapter host = this.host;
        String referralText = this.referralText;
        NavigationKt.openUrl(host.context, referralText);
    }
}
