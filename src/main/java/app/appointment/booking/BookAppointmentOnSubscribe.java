/*
 * Wraps the callback-based booking call in an RxJava Single<Boolean>. On each subscription it
 * passes the stored request to FollowUpService.bookAppointmentChecked.
 * BookAppointmentSuccessCallback emits the result or error, and NoNetworkCallback emits the
 * offline error.
 */
package app.appointment.booking;

import kotlin.jvm.internal.Intrinsics;

import com.syrolio.webservice.entities.DcaBookAppointment;

import app.appointment.detail.ValueOptional;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class BookAppointmentOnSubscribe implements SingleOnSubscribe<Boolean> {
    public final BookAppointmentUseCaseHolder bookAppointmentUseCase;
    public final ValueOptional bookingRequest;

    public BookAppointmentOnSubscribe(BookAppointmentUseCaseHolder bookAppointmentUseCaseHolder, ValueOptional valueOptional) {
        this.bookAppointmentUseCase = bookAppointmentUseCaseHolder;
        this.bookingRequest = valueOptional;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        // The request is cast to DcaBookAppointment on every subscription, so a ValueOptional
        // holding another type throws ClassCastException here; each emitter gets its own pair of
        // callbacks.
        this.bookAppointmentUseCase.bookAppointmentManager.bookAppointmentChecked((DcaBookAppointment) this.bookingRequest.getValue(), new BookAppointmentSuccessCallback(emitter), new NoNetworkCallback(emitter));
    }
}
