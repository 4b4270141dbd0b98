/*
 * Handles a tap on the mental health banner by opening MentalHealthActivity from the fragment's
 * activity and then logging a banner-click analytics event through the fragment's tracker.
 */
package app.appointments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.MentalHealthActivity;

import app.analytics.HomepageEventBuilder;

public final class MentalHealthBannerClickListener implements View.OnClickListener {
    public final AppointmentsFragment fragment;

    public MentalHealthBannerClickListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppointmentsFragment appointmentsFragment = fragment;
        Activity requireActivity = appointmentsFragment.getActivity();
        requireActivity.startActivity(new Intent(requireActivity, MentalHealthActivity.class));
        HomepageEventBuilder homepageEventBuilder = appointmentsFragment.tracker;
        // These three steps must stay in this order: startEvent prepares the builder's event
        // field, putProperty tags that event with the banner version, and logEvent2 sends it.
        homepageEventBuilder.startEvent("patient - dashboard banner - clicked banner");
        homepageEventBuilder.event.putProperty("banner_version", "mh_banner_1");
        homepageEventBuilder.amplitudeManager.logEvent2(homepageEventBuilder.event);
    }
}
