/*
 * Consumer that ignores the emitted value and opens the main activity from the service.
 */
package app.signalr2;

import app.lifecycle.NavigationKt;

import com.syrolio.services.SignalRService;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ServiceCleanupHandler implements Consumer {
    public final SignalRService service;

    public ServiceCleanupHandler(SignalRService signalRService) {
        this.service = signalRService;
    }

    @Override
    public final void accept(Object obj) {
        SignalRService signalRService = this.service;
        // Throws a NullPointerException if the handler was built with a null service, before any
        // navigation.
        Objects.requireNonNull(signalRService);
        NavigationKt.openMainActivity(signalRService);
    }
}
