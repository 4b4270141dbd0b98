/*
 * Action behind the off-licence link. When it runs, it opens the URL held in the OffLicenceState
 * it was given, read at that moment rather than at construction.
 */
package app.appointment.details.view;

import android.content.Context;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class OpenLinkAction implements ActionListener {
    public final Context context;
    public final AppointmentDetailsView.OffLicenceState state;

    public OpenLinkAction(AppointmentDetailsView.OffLicenceState offLicenceState, Context context) {
        this.state = offLicenceState;
        this.context = context;
    }

    @Override // app.messaging.ActionListener
    public final void onAction() {
        NavigationKt.openUrl(this.context, this.state.linkUrl);
    }
}
