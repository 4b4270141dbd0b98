/*
 * Provider that creates a new AdapterNavigationHolder on each get, resolving the adapter and the
 * navigator from their providers at call time. The holder checks both for null, so get fails if
 * either provider returns null.
 */
package app.onboarding;

import app.navigation.deeplink.AppointmentNavigation;
import app.appointment.booking.BookAppointmentUseCaseHolder;

import javax.inject.Provider;

public final class AdapterNavigationHolderFactory implements Provider<AdapterNavigationHolder> {

    public final Provider<BookAppointmentUseCaseHolder> adapterProvider;

    public final Provider<AppointmentNavigation> deepLinkNavigatorProvider;

    public AdapterNavigationHolderFactory(Provider<BookAppointmentUseCaseHolder> adapterProvider, Provider<AppointmentNavigation> deepLinkNavigatorProvider) {
        this.adapterProvider = adapterProvider;
        this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    }

    @Override
    public AdapterNavigationHolder get() {
        return new AdapterNavigationHolder(this.adapterProvider.get(), this.deepLinkNavigatorProvider.get());
    }
}
