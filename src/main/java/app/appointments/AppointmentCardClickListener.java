package app.appointments;

import android.view.View;

import app.widgets.ToggleCheckboxView;

import java.util.Objects;

/**
 * Stores the clicked "don't show again" toggle in verificationStatus: checked means the
 * verification dialog is not shown again.
 */
public final class AppointmentCardClickListener implements View.OnClickListener {
    public final AppointmentsFragment fragment;

    public AppointmentCardClickListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppointmentsFragment appointmentsFragment = fragment;
        Objects.requireNonNull(appointmentsFragment);
        // The clicked view must be a ToggleCheckboxView, or the cast throws ClassCastException.
        ToggleCheckboxView toggleCheckboxView = (ToggleCheckboxView) view;
        appointmentsFragment.verificationStatus.setShouldShowVerificationDialog(!toggleCheckboxView.isChecked());
    }
}
