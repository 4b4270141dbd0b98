/*
 * Receives a postcode from an Rx stream, stores it upper-cased on the ReferralConsentDialog, and
 * rebinds the dialog's content with it.
 */
package app.dialog;

import app.appointment.PostAppointmentViewModel;

public final class ConsentResponseConsumer implements io.reactivex.functions.Consumer {
    public final ReferralConsentDialog presenter;

    @Override
    public final void accept(Object obj) {
        ReferralConsentDialog dialog = this.presenter;
        // The cast throws ClassCastException if the stream emits anything other than a
        // PostcodeHolder.
        PostAppointmentViewModel.PostcodeHolder holder = (PostAppointmentViewModel.PostcodeHolder) obj;
        // Upper-cased before bindContent reads it; postcode must be non-null or toUpperCase
        // throws.
        dialog.preferredPostcode = holder.postcode.toUpperCase();
        dialog.bindContent();
    }

    public ConsentResponseConsumer(ReferralConsentDialog presenter) {
        this.presenter = presenter;
    }
}
