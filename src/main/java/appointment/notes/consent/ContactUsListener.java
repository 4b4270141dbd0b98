/*
 * Action listener that opens the fixed contact-us web address through NavigationKt.openUrl from
 * the consent view's context each time onAction fires.
 */
package appointment.notes.consent;

import com.syrolio.views.appointment.notes.AppointmentNotesConsentView;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class ContactUsListener implements ActionListener {
    public final AppointmentNotesConsentView view;

    @Override
    public final void onAction() {
        NavigationKt.openUrl(view.getContext(), "https://telehealth.example/contact-us/");
    }

    public ContactUsListener(AppointmentNotesConsentView view) {
        this.view = view;
    }
}
