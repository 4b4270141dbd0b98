/*
 * Supplies boolean guards to a stateless4j state machine, each reading the payment flag of the
 * BookAppointmentContext held in target. Kinds 0 and 1 return opposite results, so the pair can
 * guard complementary transitions.
 */
package unnamed;

import com.github.oxo42.stateless4j.delegates.FuncBoolean;

import app.booking.appointment.BookAppointmentFlow.BookAppointmentContext;

/**
 * Kind 0 returns isPaymentNeeded() of the BookAppointmentContext and kind 1 returns its negation. Any
 * other kind throws.
 */
public final class StateCheckCallable implements FuncBoolean {
    public final Object target;
    public final int kind;

    @Override
    public final boolean call() {
        // result starts false, so kind 0 returns true only when payment is needed. Kind 1 sets it
        // to true and turns it back off under the same condition.
        boolean result = false;
        switch(this.kind) {
            case 0:
                if(((BookAppointmentContext)this.target).isPaymentNeeded()) {
                    result = true;
                }
                break;
            case 1:
                result = true;
                if(((BookAppointmentContext)this.target).isPaymentNeeded()) {
                    result = false;
                }
                break;
            default:
                throw null;
        }

        return result;
    }

    public StateCheckCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
