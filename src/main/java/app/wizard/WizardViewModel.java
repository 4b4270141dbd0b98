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

/**
 * Base for wizard screens. It holds the booking flow and its navigator, and publishes navigation,
 * exit and button-enabled state. Subclasses supply the exit directions.
 */
public abstract class WizardViewModel<TContext extends FlowContext> extends LoaderViewModel {

    public final ReferralStateHolder factory;
    public final CompositeDisposable disposables;
    public final SchedulerProvider schedulerProvider;
    public final BookingFlow<TContext> wizard;
    public final StateNavigator wizardNavigation;

    public final SingleEventLiveData<v.w.l> navigationData = new SingleEventLiveData<>();
    public final SingleEventLiveData<StateNavigator.ExitType> exitData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> previousEnabledData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> cancelEnabledData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> nextEnabledData = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> finishEnabledData = new SingleEventLiveData<>();

    /**
     * These LiveData fields are the same objects as the mutable fields above, exposed under the
     * read-only type. Writes go through the mutable fields.
     */
    public final LiveData<v.w.l> navigationLiveData = navigationData;
    public final LiveData<StateNavigator.ExitType> exitLiveData = exitData;
    public final LiveData<Boolean> cancelEnabledLiveData = cancelEnabledData;
    public final LiveData<Boolean> nextEnabledLiveData = nextEnabledData;

    /**
     * Each lazy source builds its LiveData on first access. The kind number must match the switch
     * in WizardLiveDataSource: 0 is previous, 1 is next, 2 is finish.
     */
    public final Lazy finishEnabledSource = AppUtils.lazy(new WizardLiveDataSource(2, this));
    public final Lazy previousEnabledSource = AppUtils.lazy(new WizardLiveDataSource(0, this));
    public final Lazy nextEnabledSource = AppUtils.lazy(new WizardLiveDataSource(1, this));

    /**
     * These directions are used once the flow context is complete. DirectionsResolver rejects a
     * null result.
     */
    public abstract Observable<StateNavigator.ExitType> directions();

    public WizardViewModel(BookingFlow<TContext> wizard, StateNavigator wizardNavigation, ReferralStateHolder factory, CompositeDisposable disposables, SchedulerProvider schedulerProvider) {
        a0.m.c.h.e(wizard, "wizard");
        a0.m.c.h.e(wizardNavigation, "wizardNavigation");
        a0.m.c.h.e(factory, "factory");
        a0.m.c.h.e(disposables, "disposables");
        a0.m.c.h.e(schedulerProvider, "schedulerProvider");
        this.wizard = wizard;
        this.wizardNavigation = wizardNavigation;
        this.factory = factory;
        this.disposables = disposables;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void d() {
        this.disposables.d();
    }

    /**
     * Steps the flow back first, then publishes the previous-enabled state read after the step, so
     * the button reflects the new position.
     */
    public final void goToPrevious() {
        this.wizard.previous();
        SingleEventLiveData<Boolean> _previousEnabledLiveData = this.previousEnabledData;
        a0.m.c.h.d(_previousEnabledLiveData, "_previousEnabledLiveData");
        _previousEnabledLiveData.l(this.wizard.isPreviousEnabled());
    }
}
