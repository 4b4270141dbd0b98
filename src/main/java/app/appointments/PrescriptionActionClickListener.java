/*
 * Starts the complete-profile flow from the fragment's context. It passes the user's current
 * profile completion status from userPrefs and false as the final flag.
 */
package app.appointments;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class PrescriptionActionClickListener implements View.OnClickListener {
    public final AppointmentsFragment fragment;

    public PrescriptionActionClickListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppointmentsFragment appointmentsFragment = fragment;
        NavigationKt.openCompleteProfileFlow(appointmentsFragment.context, appointmentsFragment.userPrefs.getProfileCompletionStatus(), false);
    }
}
