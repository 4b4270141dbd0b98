/*
 * Handles the follow-up appointment lookup for the follow-up screen. An eligible result is copied
 * into the activity, then items are built and the adapter is set up, in that order because the
 * adapter reads the built items. On error a server-error toast is shown. The loader dialog is
 * released in every case.
 */
package app.booking;

import com.syrolio.webservice.entities.DcaAppointmentsForFollowUp;

import app.booking2.AppUtils;
import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public class FollowUpCallback implements ResponseCallback {
    public final FollowUpAppointmentsActivity activityRef;

    public FollowUpCallback(FollowUpAppointmentsActivity followUpAppointmentsActivity) {
        this.activityRef = followUpAppointmentsActivity;
    }

    @Override // app.ui.tags.ResponseCallback
    public void onError(String str) {
        this.activityRef.loaderManager.releaseDialog();
        AppUtils.showServerErrorToast(this.activityRef);
    }

    @Override // app.ui.tags.ResponseCallback
    public void onResponse(Object obj) {
        DcaAppointmentsForFollowUp dcaAppointmentsForFollowUp = (DcaAppointmentsForFollowUp) obj;
        // A null response, or one with no eligible appointments, leaves the list untouched but
        // still releases the loader.
        if (dcaAppointmentsForFollowUp != null && dcaAppointmentsForFollowUp.getHasEligibleFollowUpAppointments()) {
            this.activityRef.eligibleAppointments = new ArrayList<>(dcaAppointmentsForFollowUp.getEligibleFollowUpAppointments());
            this.activityRef.buildFollowUpItems();
            this.activityRef.setupAdapter();
        }
        this.activityRef.loaderManager.releaseDialog();
    }
}
