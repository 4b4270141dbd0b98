/*
 * Ends a consultation call: when invoked as a VoidAction, it tells the activity's view model to
 * mark the consultation finished.
 */
package app.consultation;

import com.syrolio.activities.mibevo.ConsultationActivity;

import app.functional.VoidAction;

public final class CallEndAction implements VoidAction {

    @Override
    public final void invoke() {
        this.activity.getViewModel().markFinished();
    }

    public CallEndAction(ConsultationActivity activity) {
        this.activity = activity;
    }

    public final ConsultationActivity activity;

}
