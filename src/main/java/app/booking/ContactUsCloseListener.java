/*
 * Click listener that finishes the referral consent activity.
 */
package app.booking;

import android.view.View;

public final class ContactUsCloseListener implements View.OnClickListener {

    public final ReferralConsentActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public ContactUsCloseListener(ReferralConsentActivity activity) {
        this.activity = activity;
    }
}
