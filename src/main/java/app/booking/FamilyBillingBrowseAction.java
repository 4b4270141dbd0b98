/*
 * Action for the who-can-you-book-for screen that opens the family billing tab of the profile page
 * through the navigation helper's URL opener.
 */
package app.booking;

import com.syrolio.activities.appointment.WhoCanYouBookForActivity;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class FamilyBillingBrowseAction implements ActionListener {
    public final WhoCanYouBookForActivity activity;

    public FamilyBillingBrowseAction(WhoCanYouBookForActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        NavigationKt.openUrl(this.activity, "https://portal.example/Profile/ProfileInformation?tab=family-billing");
    }
}
