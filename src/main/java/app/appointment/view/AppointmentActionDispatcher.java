/*
 * Holds a MapFiller keyed by appointment booking status, with AppointmentAction values, and
 * declares AppointmentAction, the no-argument callback that the open and show actions implement.
 */
package app.appointment.view;

import com.syrolio.webservice.entities.DcaAppointmentBookStatus;

import app.appointment.detail.MapFiller;

public class AppointmentActionDispatcher {
    public final MapFiller<DcaAppointmentBookStatus, AppointmentAction> actions;

    public AppointmentActionDispatcher(MapFiller<DcaAppointmentBookStatus, AppointmentAction> actions) {
        this.actions = actions;
    }

    @FunctionalInterface
    public interface AppointmentAction {
        void perform();
    }
}
