/*
 * Click listener that opens a fixed contact-us web page. It uses the context of the
 * AppointmentDetailsView it was built with and ignores the clicked view.
 */
package app.appointment.details.view;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class ContactUsClickListener implements View.OnClickListener {
    public final AppointmentDetailsView view;

    public ContactUsClickListener(AppointmentDetailsView appointmentDetailsView) {
        this.view = appointmentDetailsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View unused) {
        NavigationKt.openUrl(this.view.getContext(), "https://telehealth.example/contact-us/");
    }
}
