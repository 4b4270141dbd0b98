/*
 * Opens the health review info screen through ActivityLauncher, using the context stored on the
 * fragment; the clicked view is not used.
 */
package app.appointments;

import android.view.View;

import com.syrolio.activities.appointment.HealthReviewInfoActivity_;

import app.common.util.helpers.ActivityLauncher;

public final class HealthReviewInfoClickListener implements View.OnClickListener {
    public final AppointmentsFragment fragment;

    public HealthReviewInfoClickListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.startActivity(fragment.context, HealthReviewInfoActivity_.class);
    }
}
