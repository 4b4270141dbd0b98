package app.profile;

import com.syrolio.activities.profile.ProfileGPDetailsActivity;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

/**
 * Opens the contact-us page from the GP details screen, as OpenContactUsAction does from the
 * profile settings screen.
 */
public final class ContactUsOpener implements ActionListener {
    public final ProfileGPDetailsActivity activity;

    public ContactUsOpener(ProfileGPDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        NavigationKt.openUrl(this.activity, "https://clinic.example/contact-us/");
    }
}
