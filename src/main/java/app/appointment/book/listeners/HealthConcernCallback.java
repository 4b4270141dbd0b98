/*
 * Passes the health-concern details reply to the step-two view, or shows the error message as an
 * info toast on failure. Unlike the other step-two callbacks here, it does not touch the loading
 * dialog.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.webservice.entities.DcaHealthConcernDetails;

import app.booking2.AppUtils;
import app.ui.tags.ResponseCallback;

public class HealthConcernCallback implements ResponseCallback {
    public final BookAppointmentStepTwoFragment fragment;

    public HealthConcernCallback(BookAppointmentStepTwoFragment bookAppointmentStepTwoFragment) {
        this.fragment = bookAppointmentStepTwoFragment;
    }

    @Override
    public void onError(String str) {
        AppUtils.showInfoToast(this.fragment.context, this.fragment.stepTwoView, str);
    }

    @Override
    public void onResponse(Object o) {
        // The reply is cast and handed on with no null test here.
        DcaHealthConcernDetails dcaHealthConcernDetails = (DcaHealthConcernDetails) o;
        this.fragment.stepTwoView.setHealthConcernDetailsLayout(dcaHealthConcernDetails);
    }
}
