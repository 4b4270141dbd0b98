package app.appointments;

import app.functional.VoidAction;

/**
 * Deferred action that starts the booking process on the given AppointmentsFragment when invoked.
 */
public final class ReloadAction implements VoidAction {

    public final AppointmentsFragment f;

    public ReloadAction(AppointmentsFragment f){this.f = f;}

    @Override
    public final void invoke(){f.startBookingProcess();}
}
