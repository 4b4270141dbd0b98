/*
 * Action listener that opens the contact-us web page from the referral consent activity through
 * NavigationKt.openUrl.
 */
package app.booking;

import app.messaging.ActionListener;
import app.lifecycle.NavigationKt;

public final class ContactUsLinkListener implements ActionListener {

    public final ReferralConsentActivity activity;

    @Override
    public final void onAction() {
        NavigationKt.openUrl(this.activity, "https://telehealth.example/contact-us/");
    }

    public ContactUsLinkListener(ReferralConsentActivity activity) {
        this.activity = activity;
    }
}
