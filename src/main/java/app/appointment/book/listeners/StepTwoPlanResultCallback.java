package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaPlan;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;
import v.j.k.c;

/**
 * Sets the step two booking-for info from the plan and family result, whether the call succeeds or
 * fails.
 */
public class StepTwoPlanResultCallback extends SingleViewObserver {
    public final BookAppointmentStepTwoFragment fragment;

    public StepTwoPlanResultCallback(BookAppointmentStepTwoFragment bookAppointmentStepTwoFragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);

        this.fragment = bookAppointmentStepTwoFragment;
    }

    @Override
    public void onComplete() {
        this.fragment.loader.hide();
    }

    @Override
    public void onValue(Object o) {
        c cVar = (c) o;
        // A missing plan or family falls back to zero included people and zero available slots.
        if (cVar.a_3 == null || cVar.b == null) {
            this.fragment.stepTwoView.setBookForInfoListener(0, 0, this.fragment.bookingService, this.fragment.policyChecker);
        }
        else {
            this.fragment.stepTwoView.setBookForInfoListener(((DcaPlan)cVar.a_3).getIncludedPeople(), ((DcaFamily)cVar.b).getAvailableSlotsOnPolicy(), this.fragment.bookingService, this.fragment.policyChecker);
        }
    }

    @Override
    public void onError(Throwable th) {
        handleError(th);
        // Even after an error the info listener is still set, using zero counts.
        this.fragment.stepTwoView.setBookForInfoListener(0, 0, this.fragment.bookingService, this.fragment.policyChecker);
    }
}
