package app.appointment.booking;

import app.ui.tags.NoNetworkListener;

import y.b.r;
import y.b.z.e.f.a.a_2;

public final class NoNetworkCallback implements NoNetworkListener {
    public final r emitter;

    public NoNetworkCallback(r emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onNoNetworkError() {
        ((a_2) this.emitter).a(new Throwable("No network!"));
    }
}
