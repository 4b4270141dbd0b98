/*
 * Opens VerificationInfoActivity through ActivityLauncher, using the context stored on the
 * fragment and not the clicked view.
 */
package app.appointments;

import android.view.View;

import com.syrolio.activities.VerificationInfoActivity;

import app.common.util.helpers.ActivityLauncher;

public final class VerificationInfoClickListener implements View.OnClickListener {
    public final AppointmentsFragment fragment;

    public VerificationInfoClickListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.startActivity(fragment.context, VerificationInfoActivity.class);
    }
}
