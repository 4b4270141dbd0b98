/*
 * When the details screen's navigation event fires, opens a fixed contact-us URL through the
 * fragment's host activity; the value carried by the event is ignored.
 */
package app.prescriptions.ui;

import app.lifecycle.NavigationKt;

public final class ContactUsConsumer implements app.functional.ValueConsumer {
    public final PrescriptionDetailsFragment fragment;

    public ContactUsConsumer(PrescriptionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignored) {
        NavigationKt.openUrl(fragment.requireActivity(), "https://clinic.example/contact-us/");
    }
}
