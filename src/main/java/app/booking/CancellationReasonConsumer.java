/*
 * Reacts to each cancellation reason chosen on CancelAppointmentActivity. It shows or hides the
 * cancel button, stores the reason on the activity and, for a non-null reason, logs an analytics
 * event.
 */
package app.booking;

import android.view.View;

import com.syrolio.webservice.entities.DcaCancellationReason;

import app.analytics.AnalyticsEventBuilder2;
import app.booking2.AmplitudeTracker;

import io.reactivex.functions.Consumer;

public final class CancellationReasonConsumer implements Consumer {
    public final CancelAppointmentActivity activity;

    public CancellationReasonConsumer(CancelAppointmentActivity cancelAppointmentActivity) {
        this.activity = cancelAppointmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        CancelAppointmentActivity activity = this.activity;
        DcaCancellationReason reason = (DcaCancellationReason) obj;
        // A null reason clears the choice: the button becomes INVISIBLE but keeps its layout
        // space, and no event is logged.
        activity.cancelButton.setVisibility(reason != null ? View.VISIBLE : View.INVISIBLE);
        activity.selectedReason = reason;
        AmplitudeTracker tracker = activity.cancelRequest;
        AnalyticsEventBuilder2 eventBuilder = activity.tracker;
        if (reason != null) {
            eventBuilder.setEventName("patient - cancellation - selected reason");
            // The event records the reason's text and whether the appointment's entitlement is
            // non-refundable on cancellation.
            eventBuilder.setCancelledWithReason(activity.appointmentDetails.isEntitlementNonRefundableOnCancelation(),
                    reason.getText());
            tracker.logEvent2(eventBuilder.build());
        }
    }
}
