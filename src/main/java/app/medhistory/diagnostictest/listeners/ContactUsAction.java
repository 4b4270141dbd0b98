/*
 * An action that opens the support contact page through openUrl, using the owning TorbeVanActivity
 * as the context.
 */
package app.medhistory.diagnostictest.listeners;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;
import com.syrolio.activities.medhistory.diagnostictest.TorbeVanActivity;

public final class ContactUsAction implements ActionListener {

    public final TorbeVanActivity activity;

    public ContactUsAction(final TorbeVanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        NavigationKt.openUrl(activity, "https://support.example/contact-us/");
    }

}
