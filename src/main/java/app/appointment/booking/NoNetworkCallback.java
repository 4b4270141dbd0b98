/*
 * Turns a no-network notification into a Single error with the message "No network!"; it is the
 * offline branch of the booking call in BookAppointmentOnSubscribe.
 */
package app.appointment.booking;

import app.ui.tags.NoNetworkListener;

import io.reactivex.SingleEmitter;

public final class NoNetworkCallback implements NoNetworkListener {
    public final SingleEmitter emitter;

    public NoNetworkCallback(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onNoNetworkError() {
        this.emitter.onError(new Throwable("No network!"));
    }
}
