/*
 * When the appointment section header's info button is clicked, calls AppUtils.openHowItWorks with
 * the fragment's context and the argument 1.
 */
package app.appointments;

import android.view.View;

import app.booking2.AppUtils;

public final class InfoButtonClickListener implements View.OnClickListener {

    public final AppointmentsFragment fragment;

    public InfoButtonClickListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openHowItWorks(fragment.context, 1);
    }
}
