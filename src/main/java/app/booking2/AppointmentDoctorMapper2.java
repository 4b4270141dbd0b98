/*
 * Maps an appointment to its doctor as an RxJava Function: the doctor id of the incoming
 * DcaAppointment goes to the provider's doctorService.getDoctor, and whatever that call returns
 * becomes the mapped value.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;

import io.reactivex.functions.Function;

public final class AppointmentDoctorMapper2 implements Function {
  public final AppointmentDoctorProvider appointmentDoctorProvider;

  public AppointmentDoctorMapper2(AppointmentDoctorProvider appointmentDoctorProvider) {
    this.appointmentDoctorProvider = appointmentDoctorProvider;
  }

  @Override
  public final Object apply(Object obj) {
    AppointmentDoctorProvider appointmentDoctorProvider = this.appointmentDoctorProvider;
    // Any input that is not a DcaAppointment fails here with a ClassCastException.
    return appointmentDoctorProvider.doctorService.getDoctor(((DcaAppointment) obj).getDoctorId());
  }
}
