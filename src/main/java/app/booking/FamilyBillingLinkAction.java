/*
 * Action on the who-can-you-book-for screen that hands the family billing profile tab address to
 * the navigation helper's URL opener when triggered.
 */
package app.booking;

import com.syrolio.activities.appointment.WhoCanYouBookForActivity;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class FamilyBillingLinkAction implements ActionListener {
    public final WhoCanYouBookForActivity activity;

    public FamilyBillingLinkAction(WhoCanYouBookForActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        NavigationKt.openUrl(this.activity, "https://portal.example/Profile/ProfileInformation?tab=family-billing");
    }
}
