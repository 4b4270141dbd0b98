package app.booking.appointment;

import com.github.oxo42.stateless4j.delegates.Func;

/**
 * Reads the subject when called, not when constructed, so CANCEL's Previous follows whichever step
 * was recorded last.
 */
public final class InitialStateCallable<R> implements Func {

    public final BookAppointmentFlow flow;

    /**
     * Returns the step last recorded as previous, or null once that subject has completed or failed.
     */
    @Override
    public BookAppointmentFlow.BookAppointmentStep call()
    {
        Object obj = flow.previousState.getValue();
        return (BookAppointmentFlow.BookAppointmentStep) obj;
    }

    public InitialStateCallable(BookAppointmentFlow bookAppointmentFlow)
    {
        super();
        flow = bookAppointmentFlow;
    }

}
