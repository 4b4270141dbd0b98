/*
 * Bundles a BookAppointmentUseCaseHolder and an AppointmentNavigation, both checked non-null, so
 * they can be injected as one dependency. CloseAdapterConsumer uses the navigator to open the
 * follow-up screen.
 */
package app.onboarding;

import app.navigation.deeplink.AppointmentNavigation;
import app.appointment.booking.BookAppointmentUseCaseHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterNavigationHolder {

    public final BookAppointmentUseCaseHolder adapter;

    public final AppointmentNavigation deepLinkNavigator;

    public AdapterNavigationHolder(BookAppointmentUseCaseHolder adapter, AppointmentNavigation deepLinkNavigator) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(deepLinkNavigator, "deepLinkNavigator");
        this.adapter = adapter;
        this.deepLinkNavigator = deepLinkNavigator;
    }
}
