/*
 * Builds CancelBookingStep on demand through javax.inject.Provider. It holds one provider for each
 * of the six constructor arguments: the booking flow, its defaults, the ReferralStateHolder, a
 * CompositeDisposable, a SchedulerProvider and the AdapterNavigationHolder used for cancelling.
 */
package app.appointment;

import app.appointment.binding.SchedulerProvider;
import app.appointment.detail.ReferralStateHolder;
import app.booking.appointment.BookAppointmentFlow;
import app.booking.flow.BookingFlow;
import app.onboarding.AdapterNavigationHolder;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CancelBookingStepProvider implements Provider {

    public final Provider<BookingFlow<BookAppointmentFlow.BookAppointmentContext>> wizardProvider2;
    public final Provider<BookAppointmentFlow.BookAppointmentDefaults> wizardNavigationProvider2;
    public final Provider<ReferralStateHolder> factoryProvider;
    public final Provider<CompositeDisposable> disposablesProvider2;
    /**
     * This field holds a Provider<SchedulerProvider>, not a SchedulerProvider itself; get unwraps
     * it into the local schedulerProvider2.
     */
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<AdapterNavigationHolder> cancelBookingUseCaseProvider;

    public CancelBookingStepProvider(
            Provider<BookingFlow<BookAppointmentFlow.BookAppointmentContext>> wizardProvider2,
            Provider<BookAppointmentFlow.BookAppointmentDefaults> wizardNavigationProvider2,
            Provider<ReferralStateHolder> factoryProvider,
            Provider<CompositeDisposable> disposablesProvider2,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<AdapterNavigationHolder> cancelBookingUseCaseProvider) {
        // Only stores the providers; nothing is resolved until get is called.
        this.wizardProvider2 = wizardProvider2;
        this.wizardNavigationProvider2 = wizardNavigationProvider2;
        this.factoryProvider = factoryProvider;
        this.disposablesProvider2 = disposablesProvider2;
        this.schedulerProvider = schedulerProvider;
        this.cancelBookingUseCaseProvider = cancelBookingUseCaseProvider;
    }

    /**
     * Each call reads every provider once, in the order the CancelBookingStep constructor takes
     * them. It returns a new step as Object because the raw Provider type is implemented. A null
     * from any provider makes construction fail.
     */
    @Override
    public Object get() {
        BookingFlow<BookAppointmentFlow.BookAppointmentContext> wizard = wizardProvider2.get();
        BookAppointmentFlow.BookAppointmentDefaults wizardNavigation = wizardNavigationProvider2.get();
        ReferralStateHolder factory = factoryProvider.get();
        CompositeDisposable disposables = disposablesProvider2.get();
        SchedulerProvider schedulerProvider2 = schedulerProvider.get();
        AdapterNavigationHolder cancelBookingUseCase = cancelBookingUseCaseProvider.get();
        return new CancelBookingStep(
                wizard,
                wizardNavigation,
                factory,
                disposables,
                schedulerProvider2,
                cancelBookingUseCase);
    }
}
