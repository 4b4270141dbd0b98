/*
 * VoidAction that, when invoked, calls startBookingProcess on the AppointmentsFragment it was
 * built with.
 */
package app.appointments;

import app.functional.VoidAction;

public final class ReloadAction implements VoidAction {

    public final AppointmentsFragment fragment;

    public ReloadAction(AppointmentsFragment fragment){this.fragment = fragment;}

    @Override
    public final void invoke(){fragment.startBookingProcess();}
}
