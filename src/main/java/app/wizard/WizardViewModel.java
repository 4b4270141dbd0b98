/*
 * Base view model for a step-by-step booking flow. It exposes the flow's enabled states, title and
 * button text as lazily built LiveData, using WizardLiveDataSource by kind. It also exposes
 * one-shot navigation and exit events, which NavigationEmitter and ExitEmitter fill from the
 * WizardStateMapper and DirectionsResolver steps. Subclasses supply directions(), the exit stream
 * used once the flow context is complete, and subscriptions live in disposables until onCleared.
 */
package app.wizard;

import androidx.lifecycle.LiveData;

import app.booking.flow.BookingFlow;
import app.booking.flow.FlowContext;
import app.navigation.directions.StateNavigator;
import app.booking2.AppUtils;
import app.appointment.detail.ReferralStateHolder;
import app.appointment.detail.SingleEventLiveData;
import app.loader.LoaderViewModel;
import app.appointment.binding.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;

public abstract class WizardViewModel<TContext extends FlowContext> extends LoaderViewModel {

    public final ReferralStateHolder factory;
    public final CompositeDisposable disposables;
    public final SchedulerProvider schedulerProvider;
    public final BookingFlow<TContext> wizard;
    public final StateNavigator wizardNavigation;

    /**
     * One-shot holders written by the step consumers and goToPrevious; the LiveData fields below
     * are the same objects typed read-only.
     */
    public final SingleEventLiveData<androidx.navigation.NavDirections> navigationData = new SingleEventLiveData<>();
    public final SingleEventLiveData<StateNavigator.ExitType> exitData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> previousEnabledData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> cancelEnabledData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> nextEnabledData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> finishEnabledData = new SingleEventLiveData<>();

    public final LiveData<androidx.navigation.NavDirections> navigationLiveData = navigationData;
    public final LiveData<StateNavigator.ExitType> exitLiveData = exitData;
    public final LiveData<Boolean> cancelEnabledLiveData = cancelEnabledData;
    public final LiveData<Boolean> nextEnabledLiveData = nextEnabledData;

    /**
     * Each Lazy builds its LiveData on first access from the wizard's update stream, keeping only
     * the latest value when the observer falls behind.
     */
    public final Lazy finishEnabledSource = AppUtils.lazy(new WizardLiveDataSource(2, this));
    public final Lazy previousEnabledSource = AppUtils.lazy(new WizardLiveDataSource(0, this));
    public final Lazy nextEnabledSource = AppUtils.lazy(new WizardLiveDataSource(1, this));
    /**
     * The flow's title and continue-button text, as string resource ids (kinds 3 and 4).
     */
    public final Lazy showToast = AppUtils.lazy(new WizardLiveDataSource(3, this));
    public final Lazy buttonText = AppUtils.lazy(new WizardLiveDataSource(4, this));

    /**
     * Exit stream that DirectionsResolver switches to once the flow context is complete; an error
     * on it is replaced by the requested exit.
     */
    public abstract Observable<StateNavigator.ExitType> directions();

    public WizardViewModel(BookingFlow<TContext> wizard, StateNavigator wizardNavigation, ReferralStateHolder factory, CompositeDisposable disposables, SchedulerProvider schedulerProvider) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizard, "wizard");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardNavigation, "wizardNavigation");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        this.wizard = wizard;
        this.wizardNavigation = wizardNavigation;
        this.factory = factory;
        this.disposables = disposables;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void onCleared() {
        // Disposes every subscription added by subclasses or the step consumers.
        this.disposables.clear();
    }

    public final void goToPrevious() {
        // The flow steps back first, so isPreviousEnabled below is read for the new step.
        this.wizard.previous();
        SingleEventLiveData<Boolean> _previousEnabledLiveData = this.previousEnabledData;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(_previousEnabledLiveData, "_previousEnabledLiveData");
        // setValue must be called on the main thread, unlike the postValue calls in the step
        // consumers.
        _previousEnabledLiveData.setValue(this.wizard.isPreviousEnabled());
    }

    /**
     * The exit dialog is gone: the flow steps back, which leaves CANCEL for the step recorded
     * before it.
     */
    public final void onExitDialogDismissed() {
        goToPrevious();
    }
}
