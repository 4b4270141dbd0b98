/*
 * Shared constants for the appointment detail screens: a refresh timeout, a doctor-selection
 * payload that starts with an empty pair, and a three-way comparison result.
 */
package app.appointment.detail;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

import app.signalr2.Payload;

import java.util.concurrent.TimeUnit;

public class AppointmentDefaults {

    /**
     * Two minutes in milliseconds, 120000.
     */
    public static final long refreshTimeoutMillis = TimeUnit.MINUTES.toMillis(2);

    public static final Payload<androidx.core.util.Pair<DcaAppointment, Doctor>> doctorSelectionSubject = new Payload<>(
            new androidx.core.util.Pair<>(null, null),
            null,
            "");

    public enum ComparisonResult {
        GREATER,
        LESS,
        EQUAL
    }
}
