/*
 * Launches QuaviNorActivity through ActivityLauncher, using the context stored on the fragment;
 * the clicked view is not used.
 */
package app.appointments;

import android.view.View;

import com.syrolio.activities.profile.QuaviNorActivity;

import app.common.util.helpers.ActivityLauncher;

public final class QuaviNorClickListener implements View.OnClickListener {
    public final AppointmentsFragment fragment;

    public QuaviNorClickListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.startActivity(fragment.context, QuaviNorActivity.class);
    }
}
