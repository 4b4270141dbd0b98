package app.booking.appointment;

import g.f.a.a.h.f;

import y.b.z.j.e;

/**
 * Reads the subject when called, not when constructed, so CANCEL's Previous follows whichever step
 * was recorded last.
 */
public final class InitialStateCallable<R> implements f {

    public final BookAppointmentFlow flow;

    /**
     * Returns the step last recorded as previous, or null once that subject has completed or failed.
     */
    @Override
    public BookAppointmentFlow.BookAppointmentStep call()
    {
        Object obj = flow.previousState.a.get();
        return (BookAppointmentFlow.BookAppointmentStep) (obj == e.COMPLETE || obj instanceof e.b ? null : obj);
    }

    public InitialStateCallable(BookAppointmentFlow bookAppointmentFlow)
    {
        super();
        flow = bookAppointmentFlow;
    }

}
