package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;

import io.reactivex.Single;

import androidx.core.util.Pair;

public final class AppointmentDetailsMapper implements io.reactivex.functions.Function {
    public final AppointmentDoctorProvider provider;
    public final String appointmentId;

    public AppointmentDetailsMapper(AppointmentDoctorProvider appointmentDoctorProvider, String appointmentId) {
        this.provider = appointmentDoctorProvider;
        this.appointmentId = appointmentId;
    }

    @Override
    public final Object apply(Object obj) {
        AppointmentDoctorProvider appointmentDoctorProvider = this.provider;
        DcaAppointment dcaAppointment = (DcaAppointment) obj;
        // The appointment is fetched again by appointmentId, while the doctor comes from the
        // received appointment's doctor id. The two results are paired with Pair::new.
        return Single.zip(appointmentDoctorProvider.appointmentRepository.getAppointment(this.appointmentId), appointmentDoctorProvider.doctorService.getDoctor(dcaAppointment.getDoctorId()), Pair::new);
    }
}
