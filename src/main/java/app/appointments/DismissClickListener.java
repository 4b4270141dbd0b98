/*
 * Hides the communication banner on click and clears the booking session's promo-banner-shown
 * flag.
 */
package app.appointments;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AppointmentsFragment fragment;

    public DismissClickListener(AppointmentsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void onClick(View view) {
        AppointmentsFragment target = this.fragment;
        target.bookingSession.setPromoBannerShown(false);
        // GONE, not INVISIBLE, so the banner stops taking up layout space.
        target.communicationBanner.setVisibility(View.GONE);
    }
}
