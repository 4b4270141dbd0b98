package unnamed;

import g.f.a.a.h.g_2;

import app.booking.appointment.BookAppointmentContext;

/**
 * Kind 0 returns isSatisfied() of the BookAppointmentContext and kind 1 returns its negation. Any
 * other kind throws.
 */
public final class StateCheckCallable implements g_2 {
    public final Object target;
    public final int kind;

    @Override
    public final boolean call() {
        boolean result = false;
        switch(this.kind) {
            case 0:
                if(((BookAppointmentContext)this.target).isSatisfied()) {
                    result = true;
                }
                break;
            case 1:
                result = true;
                if(((BookAppointmentContext)this.target).isSatisfied()) {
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
