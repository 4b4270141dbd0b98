/*
 * Deferred action that, when invoked, has the post-appointment notes activity download the
 * referral approval request for the stored referral id.
 */
package app.appointment.detail;

import app.booking.DataBinderListener;
import app.booking.PostApptNotesActivity;
import app.functional.VoidAction;

public final class SetReferralIdAction implements VoidAction {
    public final PastAppointmentActions.ActivityHost activityHost;
    public final String referralId;

    public SetReferralIdAction(PastAppointmentActions.ActivityHost activityHost, String referralId) {
        this.activityHost = activityHost;
        this.referralId = referralId;
    }

    public final void invoke() {
        // The host must be a DataBinderListener, or this cast throws ClassCastException.
        PostApptNotesActivity activity = ((DataBinderListener) this.activityHost).activity;
        activity.downloadReferralApprovalRequest(this.referralId);
    }
}
