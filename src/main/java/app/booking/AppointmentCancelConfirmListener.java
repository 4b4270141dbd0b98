/*
 * Does the same cancel-start step for the appointment doctor screen. It opens the cancel screen
 * with the details and the original start time, then logs the cancellation-started event through
 * the activity's cancelService tracker and analyticsBuilder, flagging non-refundable entitlements.
 */
package app.booking;

import android.view.View;

import com.syrolio.webservice.entities.DcaAppointmentDetails;

import app.booking2.AmplitudeTracker;
import app.analytics.AnalyticsEventBuilder2;
import app.lifecycle.NavigationKt;

public final class AppointmentCancelConfirmListener implements View.OnClickListener {

    public final AppointmentDoctorActivity activity;

    public final DcaAppointmentDetails details;

    @Override
    public final void onClick(View it) {
        AppointmentDoctorActivity activity = this.activity;
        DcaAppointmentDetails details = this.details;
        NavigationKt.openCancelAppointment(activity, null, details, activity.appointment.getOriginalStartTime());
        AmplitudeTracker amplitudeTracker = activity.cancelService;
        AnalyticsEventBuilder2 eventBuilder = activity.analyticsBuilder;
        // The event name matches the booked-details listener, so both screens report the same
        // cancellation event.
        eventBuilder.setEventName("patient - cancellation - started cancellation process");
        eventBuilder.setNonRefundable(details.isEntitlementNonRefundableOnCancelation());
        amplitudeTracker.logEvent2(eventBuilder.build());
    }

    public AppointmentCancelConfirmListener(AppointmentDoctorActivity activity, DcaAppointmentDetails details) {
        this.activity = activity;
        this.details = details;
    }
}
