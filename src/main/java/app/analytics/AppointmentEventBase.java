/*
 * Base for video event builders that copies an appointment's reference number and doctor name onto
 * the event.
 */
package app.analytics;

import com.syrolio.webservice.entities.DcaAppointment;

public abstract class AppointmentEventBase extends AnalyticsBase implements AppointmentEventBuilder {
    @Override // app.analytics.AppointmentEventBuilder
    public AppointmentEventBuilder withAppointment(DcaAppointment dcaAppointment) {
        // A null appointment yields null for both keys, which org.json treats as removing them, so
        // the event simply lacks those properties.
        String str2 = null;
        this.event.putProperty("dca_appointment_id", dcaAppointment != null ? dcaAppointment.getAppointmentReferenceNumber() : null);
        AnalyticsEvent analyticsEvent = this.event;
        if (dcaAppointment != null) {
            str2 = dcaAppointment.getDoctorName();
        }
        analyticsEvent.putProperty("clinician_name", str2);
        return this;
    }
}
