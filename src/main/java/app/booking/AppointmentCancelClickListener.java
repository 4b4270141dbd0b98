/*
 * Starts cancelling a booked appointment on click. It opens the cancel screen with the loaded
 * details and the appointment's original start time, then logs an analytics event that records
 * whether the entitlement is non-refundable on cancellation.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.AppointmentDetailsBookedActivity;
import com.syrolio.webservice.entities.DcaAppointmentDetails;

import app.booking2.AmplitudeTracker;
import app.analytics.AnalyticsEventBuilder2;
import app.lifecycle.NavigationKt;

public final class AppointmentCancelClickListener implements View.OnClickListener {

    public final AppointmentDetailsBookedActivity activity;

    public final DcaAppointmentDetails details;

    @Override
    public final void onClick(View it) {
        AppointmentDetailsBookedActivity activity = this.activity;
        DcaAppointmentDetails details = this.details;
        NavigationKt.openCancelAppointment(activity, null, details, activity.appointment.getOriginalStartTime());
        AmplitudeTracker amplitudeTracker = activity.photoLoader;
        AnalyticsEventBuilder2 eventBuilder = activity.analytics;
        // The name and the refund flag are set on the activity's builder just before build, so the
        // logged event carries the values for this click's details.
        eventBuilder.setEventName("patient - cancellation - started cancellation process");
        eventBuilder.setNonRefundable(details.isEntitlementNonRefundableOnCancelation());
        amplitudeTracker.logEvent2(eventBuilder.build());
    }

    public AppointmentCancelClickListener(AppointmentDetailsBookedActivity activity, DcaAppointmentDetails details) {
        this.activity = activity;
        this.details = details;
    }
}
