/*
 * Action listener that opens the terms page for the cancel appointment activity.
 */
package app.booking;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class TermsLinkListener implements ActionListener {

    public final CancelAppointmentActivity activity;

    public final String url;

    @Override
    public final void onAction() {
        CancelAppointmentActivity activity = this.activity;
        String url = this.url;
        // A null url falls back to the default terms-and-conditions page. Any other value,
        // including an empty string, is opened as given.
        NavigationKt.openUrl(activity, url == null ? "https://telehealth.example/terms-and-conditions/" : url);
    }

    public TermsLinkListener(CancelAppointmentActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
