package app.appointment.view;

import android.content.Context;

import javax.inject.Provider;

/**
 * A raw javax.inject Provider that builds a new AppointmentStatusTexts on each get call, using the
 * Context from the injected provider; callers receive Object and must cast.
 */
public final class AppointmentStatusTextsFactory implements Provider {
    public final Provider<Context> contextProvider;

    public AppointmentStatusTextsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new AppointmentStatusTexts(context);
    }
}
