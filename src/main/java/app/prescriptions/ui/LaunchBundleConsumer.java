/*
 * Passes the Bundle delivered by the event, together with the confirmation fragment's context, to
 * showBookAppointmentConfirmation; a value of any other type fails the cast.
 */
package app.prescriptions.ui;

import android.os.Bundle;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryConfirmationFragment;

import app.lifecycle.NavigationKt;

public final class LaunchBundleConsumer implements app.functional.ValueConsumer {

    public final PrescriptionsDeliveryConfirmationFragment fragment;

    public LaunchBundleConsumer(PrescriptionsDeliveryConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        NavigationKt.showBookAppointmentConfirmation(fragment.context, (Bundle) value);
    }
}
