package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;

import io.reactivex.Single;

import v.j.k.c;

public final class AppointmentDetailsMapper implements y.b.y.i {
    public final AppointmentDoctorProvider provider;
    public final String appointmentId;

    public AppointmentDetailsMapper(AppointmentDoctorProvider appointmentDoctorProvider, String str) {
        this.provider = appointmentDoctorProvider;
        this.appointmentId = str;
    }

    @Override
    public final Object apply(Object obj) {
        AppointmentDoctorProvider appointmentDoctorProvider = this.provider;
        String str = this.appointmentId;
        DcaAppointment dcaAppointment = (DcaAppointment) obj;
        // The appointment is fetched again by appointmentId, while the doctor comes from the
        // received appointment's doctor id. The two results are paired with c::new.
        return Single.x(appointmentDoctorProvider.appointmentRepository.getAppointment(str), appointmentDoctorProvider.observeAppointmentsWithDoctors.getDoctor(dcaAppointment.getDoctorId()), c::new);
    }
}
