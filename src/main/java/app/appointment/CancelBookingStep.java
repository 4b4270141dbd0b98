/*
 * A wizard step that runs the cancel-booking use case. directions builds a DcaBookAppointment from
 * the wizard context, hands it to BookAppointmentOnSubscribe on the use case's adapter, and maps
 * the outcome to a StateNavigator.ExitType. Errors become an exit value instead of failing the
 * stream. CloseAdapterConsumer runs on every outcome before the single value is emitted as an
 * Observable.
 */
package app.appointment;

import com.syrolio.webservice.entities.DcaBookAppointment;

import app.appointment.binding.SchedulerProvider;
import app.appointment.booking.BookAppointmentOnSubscribe;
import app.appointment.detail.ReferralStateHolder;
import app.appointment.detail.ValueOptional;
import app.booking.appointment.BookAppointmentFlow;
import app.booking.flow.BookingFlow;
import app.navigation.directions.StateNavigator;
import app.onboarding.AdapterNavigationHolder;
import app.onboarding.BooleanToCloseMapper;
import app.onboarding.CloseAdapterConsumer;
import app.onboarding.ThrowableToCloseMapper;
import app.wizard.WizardViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleCreate;

import kotlin.jvm.internal.Intrinsics;

public final class CancelBookingStep extends WizardViewModel<BookAppointmentFlow.BookAppointmentContext> {

    public final AdapterNavigationHolder cancelBookingUseCase;

    public CancelBookingStep(
            BookingFlow<BookAppointmentFlow.BookAppointmentContext> wizard,
            BookAppointmentFlow.BookAppointmentDefaults wizardNavigation,
            ReferralStateHolder factory,
            CompositeDisposable disposables,
            SchedulerProvider schedulerProvider,
            AdapterNavigationHolder cancelBookingUseCase
    ) {
        // Java requires super first, so the parent receives the arguments before the null checks
        // below run.
        super(wizard, wizardNavigation, factory, disposables, schedulerProvider);
        Intrinsics.checkParameterIsNotNull(wizard, "wizard");
        Intrinsics.checkParameterIsNotNull(wizardNavigation, "wizardNavigation");
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(cancelBookingUseCase, "cancelBookingUseCase");
        this.cancelBookingUseCase = cancelBookingUseCase;
    }

    @Override
    public Observable<StateNavigator.ExitType> directions() {
        AdapterNavigationHolder useCase = cancelBookingUseCase;
        BookAppointmentFlow.BookAppointmentContext params = wizard.getContext();
        // The appointment is built when directions is called, not when the result is subscribed
        // to; the use case itself only starts on subscription.
        DcaBookAppointment appointment = params.buildAppointment();
        ValueOptional<DcaBookAppointment> optional = new ValueOptional<>(appointment);
        Single single = new SingleCreate<>(new BookAppointmentOnSubscribe(useCase.adapter, optional));
        return single
                .map(BooleanToCloseMapper.INSTANCE)
                .onErrorReturn(ThrowableToCloseMapper.INSTANCE)
                .doOnSuccess(new CloseAdapterConsumer<>(useCase))
                .toObservable();
    }

}
