/*
 * Feeds ResponseCallback results into a SingleEmitter: an error string becomes a Throwable error,
 * and a response becomes a boolean success.
 */
package app.appointment.booking;

import app.lifecycle.NavigationKt;
import app.ui.tags.ResponseCallback;

import io.reactivex.SingleEmitter;

public final class BookAppointmentSuccessCallback implements ResponseCallback {
    public final SingleEmitter emitter;

    public BookAppointmentSuccessCallback(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(String str) {
        this.emitter.onError(new Throwable(str));
    }

    @Override
    public void onResponse(Object obj) {
        // The response is cast to Boolean first, so a non-Boolean response throws before the
        // emitter is reached.
        this.emitter.onSuccess(NavigationKt.isNonNullAndTrue((Boolean) obj));
    }
}
