package app.dialog;

import app.appointment.PostAppointmentViewModel;

public final class ConsentResponseConsumer implements y.b.y.d {
    public final ReferralConsentDialog presenter;

    @Override
    public final void accept(Object obj) {
        ReferralConsentDialog dialog = this.presenter;
        PostAppointmentViewModel.PostcodeHolder holder = (PostAppointmentViewModel.PostcodeHolder) obj;
        // Upper-cased before updateViews reads it; postcode must be non-null or toUpperCase
        // throws.
        dialog.postcode = holder.postcode.toUpperCase();
        dialog.updateViews();
    }

    public ConsentResponseConsumer(ReferralConsentDialog presenter) {
        this.presenter = presenter;
    }
}
