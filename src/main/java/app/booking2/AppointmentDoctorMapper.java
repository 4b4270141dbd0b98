package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

import io.reactivex.Observable;

import java.util.Objects;

import v.j.k.c;

/** Pair an appointment with the data of its doctor. */
public final class AppointmentDoctorMapper implements y.b.y.i {

  public final AppointmentDoctorProvider service;

  public AppointmentDoctorMapper(AppointmentDoctorProvider service) {
    this.service = service;
  }

  @Override
  public final Object apply(Object total) {
    // Each appointment starts its own doctor lookup by doctor id.
    DcaAppointment appointment = (DcaAppointment) total;
    Observable observable = service.observeAppointmentsWithDoctors
      .getDoctor(appointment.getDoctorId())
      .u();
    y.b.z.e.e.a0_2 just = new y.b.z.e.e.a0_2<>(appointment);
    // Combiner arguments are doctor first, appointment second, and c::new builds the pair in that
    // order.
    y.b.y.b combiner = (y.b.y.b<Doctor, DcaAppointment, c>) c::new;
    Objects.requireNonNull(observable);
    return Observable.F(observable, just, combiner);
  }
}
