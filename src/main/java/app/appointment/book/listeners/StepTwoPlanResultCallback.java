/*
 * Receives a pair of plan and family for step two. It configures the view's book-for info with the
 * number of people the plan includes and the slots still free on the policy. If either part is
 * missing, or the request fails after the base class handles the error, zero is passed for both
 * counts. The loading dialog is released only in onComplete.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaPlan;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;
import androidx.core.util.Pair;

public class StepTwoPlanResultCallback extends SingleViewObserver {
    public final BookAppointmentStepTwoFragment fragment;

    public StepTwoPlanResultCallback(BookAppointmentStepTwoFragment bookAppointmentStepTwoFragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);

        this.fragment = bookAppointmentStepTwoFragment;
    }

    @Override
    public void onComplete() {
        this.fragment.loader.releaseDialog();
    }

    @Override
    public void onValue(Object o) {
        Pair cVar = (Pair) o;
        // Example: a plan including 4 people with 2 free slots passes (4, 2), while a null family
        // passes (0, 0) even when the plan is known.
        if (cVar.first == null || cVar.second == null) {
            this.fragment.stepTwoView.setBookForInfoListener(0, 0, this.fragment.amplitudeTracker, this.fragment.analyticsEventBuilder);
        }
        else {
            this.fragment.stepTwoView.setBookForInfoListener(((DcaPlan)cVar.first).getIncludedPeople(), ((DcaFamily)cVar.second).getAvailableSlotsOnPolicy(), this.fragment.amplitudeTracker, this.fragment.analyticsEventBuilder);
        }
    }

    @Override
    public void onError(Throwable th) {
        handleError(th);
        this.fragment.stepTwoView.setBookForInfoListener(0, 0, this.fragment.amplitudeTracker, this.fragment.analyticsEventBuilder);
    }
}
