package app.appointment.booking;

import app.lifecycle.NavigationKt;
import app.ui.tags.ResponseCallback;

import y.b.r;
import y.b.z.e.f.a.a_2;

public final class BookAppointmentSuccessCallback implements ResponseCallback {
    public final r emitter;

    public BookAppointmentSuccessCallback(r emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(String str) {
        ((a_2) this.emitter).a(new Throwable(str));
    }

    @Override
    public void onResponse(Object obj) {
        ((a_2) this.emitter).b(NavigationKt.isNonNullAndTrue((Boolean) obj));
    }
}
