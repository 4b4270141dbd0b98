/*
 * Injection provider that builds a new AppointmentStatusStyle on each get() from the current
 * values of its two wrapped providers.
 */
package app.appointment.details;

import android.content.Context;

import app.appointment.view.AppointmentStatusTexts;

public final class AppointmentStatusStyleFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AppointmentStatusTexts> statusMapperProvider;

    /**
     * Parameter order (texts, then context) matches AppointmentStatusStyle's constructor and the
     * order of the arguments in get(); the fields are assigned in the other order, which changes
     * nothing.
     */
    public AppointmentStatusStyleFactory(javax.inject.Provider<AppointmentStatusTexts> statusMapperProvider, javax.inject.Provider<Context> contextProvider) {
        this.statusMapperProvider = statusMapperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new AppointmentStatusStyle(this.statusMapperProvider.get(), this.contextProvider.get());
    }
}
