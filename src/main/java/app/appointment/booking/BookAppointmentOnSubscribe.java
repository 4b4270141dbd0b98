package app.appointment.booking;

import a0.m.c.h;

import com.syrolio.webservice.entities.DcaBookAppointment;

import app.appointment.detail.ValueOptional;

import y.b.r;
import y.b.t;

/**
 * Bridges the callback booking call to the emitter: a response passes a Boolean on, while an error
 * or no network passes a Throwable. The request value must be a DcaBookAppointment.
 */
public final class BookAppointmentOnSubscribe implements t<Boolean> {
    public final BookAppointmentUseCaseHolder bookAppointmentUseCase;
    public final ValueOptional bookingRequest;

    public BookAppointmentOnSubscribe(BookAppointmentUseCaseHolder bookAppointmentUseCaseHolder, ValueOptional valueOptional) {
        this.bookAppointmentUseCase = bookAppointmentUseCaseHolder;
        this.bookingRequest = valueOptional;
    }

    @Override
    public final void a(r<Boolean> emitter) {
        h.e(emitter, "emitter");
        this.bookAppointmentUseCase.bookAppointmentManager.bookAppointmentChecked((DcaBookAppointment) this.bookingRequest.getValue(), new BookAppointmentSuccessCallback(emitter), new NoNetworkCallback(emitter));
    }
}
