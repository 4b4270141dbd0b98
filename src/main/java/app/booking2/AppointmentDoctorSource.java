/*
 * Contract for reactive sources that pair each appointment with its doctor. Results come either as
 * streams, covering all appointments or one patient's, or as single lookups by appointment id,
 * with or without a patient id.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

import io.reactivex.Observable;
import io.reactivex.Single;

import androidx.core.util.Pair;

public interface AppointmentDoctorSource {
    Observable<Pair<DcaAppointment, Doctor>> watchAppointmentDoctors();

    io.reactivex.Maybe<DcaAppointment> watchSelectedAppointment();

    Observable<Pair<DcaAppointment, Doctor>> watchAppointmentDoctorsFor(String patientId);

    Single<Pair<DcaAppointment, Doctor>> fetchAppointmentDoctor(String appointmentId, String patientId);

    Single<Pair<DcaAppointment, Doctor>> getAppointmentDoctor(String appointmentId);
}
