package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

import io.reactivex.Observable;

import java.util.Objects;

import androidx.core.util.Pair;

/** Pair an appointment with the data of its doctor. */
public final class AppointmentDoctorMapper implements io.reactivex.functions.Function {

  public final AppointmentDoctorProvider service;

  public AppointmentDoctorMapper(AppointmentDoctorProvider service) {
    this.service = service;
  }

  @Override
  public final Object apply(Object total) {
    // Each appointment starts its own doctor lookup by doctor id.
    DcaAppointment appointment = (DcaAppointment) total;
    Observable observable = service.doctorService
      .getDoctor(appointment.getDoctorId())
      .toObservable();
    io.reactivex.internal.operators.observable.ObservableJust just = new io.reactivex.internal.operators.observable.ObservableJust<>(appointment);
    // Combiner arguments are doctor first, appointment second, and Pair::new builds the pair in that
    // order.
    io.reactivex.functions.BiFunction combiner = (io.reactivex.functions.BiFunction<Doctor, DcaAppointment, Pair>) Pair::new;
    Objects.requireNonNull(observable);
    return Observable.zip(observable, just, combiner);
  }
}
