package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

import io.reactivex.Observable;
import io.reactivex.Single;

import v.j.k.c;

/**
 * Every result has DcaAppointment as the first type argument and Doctor as the second.
 */
public interface AppointmentDoctorSource {
    Observable<c<DcaAppointment, Doctor>> watchAppointmentDoctors();

    y.b.j<DcaAppointment> watchSelectedAppointment();

    Observable<c<DcaAppointment, Doctor>> watchAppointmentDoctorsFor(String patientId);

    /**
     * Needs a patientId as well as the appointment id; getAppointmentDoctor takes the appointment
     * id alone.
     */
    Single<c<DcaAppointment, Doctor>> fetchAppointmentDoctor(String appointmentId, String patientId);

    Single<c<DcaAppointment, Doctor>> getAppointmentDoctor(String appointmentId);
}
