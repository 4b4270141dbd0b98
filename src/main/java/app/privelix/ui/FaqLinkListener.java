/*
 * On action, opens the fixed FAQ page URL through NavigationKt.openUrl, passing along the activity
 * stored at construction; no other state is kept or changed.
 */
package app.privelix.ui;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

import com.syrolio.activities.authentication.VerifyPrivelixWhyAskingLinkActivity.VerifyPrivelixWhyAskingLinkActivity;

public final class FaqLinkListener implements ActionListener {

    public final VerifyPrivelixWhyAskingLinkActivity activity;

    public FaqLinkListener(VerifyPrivelixWhyAskingLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        NavigationKt.openUrl(activity, "https://telehealth.example/what-we-do/faqs/");
    }
}
