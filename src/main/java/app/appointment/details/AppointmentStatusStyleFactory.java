package app.appointment.details;

import android.content.Context;

import app.appointment.view.AppointmentStatusTexts;

public final class AppointmentStatusStyleFactory implements z.a.a {
    public final z.a.a<Context> contextProvider;
    public final z.a.a<AppointmentStatusTexts> statusMapperProvider;

    /**
     * Providers come in mapper, context order, matching AppointmentStatusStyle's parameters; a new
     * style is built on every get.
     */
    public AppointmentStatusStyleFactory(z.a.a<AppointmentStatusTexts> statusMapperProvider, z.a.a<Context> contextProvider) {
        this.statusMapperProvider = statusMapperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new AppointmentStatusStyle(this.statusMapperProvider.get(), this.contextProvider.get());
    }
}
