/*
 * Chainable contract for attaching an appointment's details to an event.
 */
package app.analytics;

import com.syrolio.webservice.entities.DcaAppointment;

public interface AppointmentEventBuilder extends EventBuilder {
    AppointmentEventBuilder withAppointment(DcaAppointment dcaAppointment);
}
