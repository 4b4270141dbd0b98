/*
 * Completion handler for a cancel-appointment request. Before completion it broadcasts a toast
 * message, returns a success result and finishes the activity, then logs the cancellation to two
 * analytics trackers. The first event records whether the entitlement was non-refundable and the
 * text of the chosen reason. The second event puts the activity's appointmentId value under the
 * "appointment_date" property.
 */
package app.booking;

import android.content.Intent;

import com.perkbox.medical.R;

import app.analytics.AnalyticsEventBuilder2;
import app.booking2.AmplitudeTracker;
import app.braze.event.BrazeEventBuilder;
import app.loader.ErrorHandlingView;
import app.network.rx.ViewCompletableObserver;
import analytics.braze.BrazeUserUpdater;

/**
 * The Cancel appointment completable observer.
 */
public class CancelAppointmentSuccessAction extends ViewCompletableObserver {
    public final CancelAppointmentActivity activity;
    /**
     * Instantiates a new Cancel appointment completable observer.
     *
     * @param activity    the activity
     * @param data        the data
     */
    public CancelAppointmentSuccessAction(CancelAppointmentActivity activity, ErrorHandlingView data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public void beforeComplete() {
        CancelAppointmentActivity activity = this.activity;
        Intent intent = new Intent();
        intent.setAction("com.syrolio.APPT_ACTION_MESSAGE_BROADCAST");
        intent.putExtra("toastMessage", activity.getResources().getString(R.string.cancel_appt_msg_cancelled));
        activity.analytics.sendBroadcast(intent);
        // -1 is Activity.RESULT_OK, which tells the caller that the cancellation succeeded.
        activity.setResult(-1);
        activity.finish();
        AmplitudeTracker cancelRequest = activity.cancelRequest;
        AnalyticsEventBuilder2 tracker = activity.tracker;
        tracker.start("patient - cancellation - cancelled appointment");
        // selectedReason and appointmentDetails must be set by now, because both are read here.
        tracker.setCancelledWithReason(activity.appointmentDetails.isEntitlementNonRefundableOnCancelation(), activity.selectedReason.getText());
        cancelRequest.logEvent2(tracker.build());
        BrazeUserUpdater brazeUserUpdater = activity.reasonsRepository;
        BrazeEventBuilder dialogHelper = activity.dialogHelper;
        String abstractDate = activity.appointmentId;
        dialogHelper.event.putProperty("appointment_date", abstractDate);
        brazeUserUpdater.logEvent(dialogHelper.event);
    }
}
