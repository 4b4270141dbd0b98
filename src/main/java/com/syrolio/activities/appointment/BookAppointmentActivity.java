/*
 * Hosts the appointment booking wizard on a view-caching activity. onCreate builds the
 * CancelBookingStep view model from the injected factory, then binds its exit, navigation, toast,
 * button-text and enabled-state LiveData to observers and to the continue and close buttons.
 * setupViews styles the toolbar and inflates the title, steps and button layouts into the base
 * containers. loadData starts the wizard and subscribes to its state stream, sending states to
 * navigation and exit emitters whose results come back through those LiveData observers.
 * viewModelFactory must be set before onCreate runs.
 */
package com.syrolio.activities.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.cached.ViewCachingActivity;
import app.booking.BookingExitObserver;
import app.booking.NavigationObserver;
import app.appointment.CancelBookingStep;
import app.booking.confirmation.ConfirmationViewModel.ToolbarStyleUiBinding;
import app.wizard.CommandLogger;
import app.wizard.DirectionsResolver;
import app.wizard.ErrorLogger;
import app.wizard.ExitEmitter;
import app.wizard.NavigationEmitter;
import app.wizard.WizardStateMapper;
import app.wizard.WizardViewModel;

import com.syrolio.customcontrols.DcaBottomButton;
import com.perkbox.medical.R;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.HashMap;

import unnamed.ActionTypeMapper;
import unnamed.BookAppointmentNavClickListener;
import unnamed.ButtonEnabledConsumer;
import unnamed.StateFilterPredicate;
import unnamed.TextConsumer;

public class BookAppointmentActivity extends ViewCachingActivity {

    /**
     * Created in onCreate from viewModelFactory. loadData, handleBackPress and the getters
     * dereference it without a null check.
     */
    public CancelBookingStep viewModel;
    /**
     * Must be non-null before onCreate, which calls create on it directly.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public WizardViewModel getWizardViewModel() {
        return viewModel;
    }

    @Override
    public void handleBackPress() {
        // Back press is handed to the wizard, which moves to its previous step.
        viewModel.goToPrevious();
    }

    @Override
    public void setupViews() {
        // Sets the shared toolbar style to the primary bar colour and the home title. Three
        // elements are hidden with View.GONE, each with a zero resource.
        getNavigationViewModel().toolbarStyle.setValue(new ToolbarStyleUiBinding(R.color.colorToolbarBarPrimary,
                View.GONE,
                0,
                View.GONE,
                0,
                View.GONE,
                R.string.menu_item_home_title));

        LayoutInflater layoutInflater = getLayoutInflater();
        // inflate with a root attaches each layout to that container, so the steps layout follows
        // the title in the top container. The continue-button layout goes into the button
        // container.
        layoutInflater.inflate(R.layout.booking_title_layout, getActivityBinding().topContainer);
        layoutInflater.inflate(R.layout.booking_steps_layout, getActivityBinding().topContainer);
        layoutInflater.inflate(R.layout.layout_book_appointment_button, getActivityBinding().buttonContainer);
    }

    @Override
    public void loadData() {
        WizardViewModel wizardViewModel = viewModel;
        // Starts the wizard, then builds the pipeline over its current-state text, subscribed on
        // the main scheduler and mapped through WizardStateMapper.
        wizardViewModel.wizard.start();
        // Split the mapped wizard states into navigation and exit/directions streams
        Observable states = wizardViewModel.wizard.getCurrentStateText().subscribeOn(wizardViewModel.schedulerProvider.getMainScheduler()).map(new WizardStateMapper<>(wizardViewModel));
        // states is not shared. Each filtered branch (directions, cancel, close) resubscribes
        // upstream, so the wizard's state text is subscribed three times by the merge below.
        Observable navigationStates = states.filter(StateFilterPredicate.HAS_DIRECTIONS_FILTER);
        NavigationEmitter navigationEmitter = new NavigationEmitter<>(wizardViewModel);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        Observable navigation = navigationStates.doOnNext(navigationEmitter);
        // Cancel states get an exit type and then go through DirectionsResolver with no
        // concurrency cap (Integer.MAX_VALUE) and without delaying errors. Close states use the
        // alternate mapper directly. Both end in ExitEmitter.
        Observable exits = Observable.merge(states.filter(StateFilterPredicate.CANCEL_FILTER).map(ActionTypeMapper.EXIT_TYPE_MAPPER).flatMap(new DirectionsResolver<>(wizardViewModel), false, Integer.MAX_VALUE),
                states.filter(StateFilterPredicate.CLOSE_FILTER).map(ActionTypeMapper.EXIT_TYPE_MAPPER_ALT)).doOnNext(new ExitEmitter<>(wizardViewModel));
        // Items are logged by CommandLogger and errors by ErrorLogger. An error ends the merged
        // stream, so later states are not handled. The subscription is held in the view model's
        // disposables, not the activity's.
        wizardViewModel.disposables.add(Observable.merge(navigation, exits).subscribe(CommandLogger.INSTANCE, ErrorLogger.INSTANCE, emptyAction, emptyConsumer));
    }

    @Override
    public int navGraph() {
        return R.navigation.booking_navigation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookAppointmentActivity activity = this;
        // The factory is called directly, not through a ViewModelProvider, so no ViewModelStore is
        // consulted for an existing instance.
        ViewModel uncastedViewModel = viewModelFactory.create(CancelBookingStep.class);
        viewModel = (CancelBookingStep) uncastedViewModel;

        BookingExitObserver<BookAppointmentActivity> navigationObserver2 = new BookingExitObserver<>(activity);
        viewModel.exitLiveData.observe(activity, navigationObserver2);

        NavigationObserver<BookAppointmentActivity> navigationObserver = new NavigationObserver<>(activity);
        viewModel.navigationLiveData.observe(activity, navigationObserver);

        ((LiveData) viewModel.showToast.getValue()).observe(activity, new TextConsumer<>(0, activity));

        DcaBottomButton button = activity.findViewById(R.id.book_appt_continue_btn);
        ImageButton appointmentCloseView = activity.findViewById(R.id.close_btn);

        // buttonText holds a LiveData as its value, as showToast does above, so the inner LiveData
        // is read with getValue and observed. TextConsumer is used with 0 and the activity for the
        // toast, and with 1 and the button here.
        LiveData liveData = (LiveData) viewModel.buttonText.getValue();
        liveData.observe(activity, new TextConsumer<>(1, button));

        viewModel.nextEnabledLiveData.observe(activity, new ButtonEnabledConsumer<>(0, button));

        viewModel.cancelEnabledLiveData.observe(activity, new ButtonEnabledConsumer<>(1, appointmentCloseView));
        // Both buttons use BookAppointmentNavClickListener, told apart by 0 for close and 1 for
        // continue.
        appointmentCloseView.setOnClickListener(new BookAppointmentNavClickListener(0, activity));
        button.setOnClickListener(new BookAppointmentNavClickListener(1, activity));
    }

    public final CancelBookingStep getViewModel() {
        return viewModel;
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        View view = (View) this.viewCache2.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache2.put(i, findViewById);
        return findViewById;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing makes every later lookup go back to findViewById.
        HashMap cache = viewCache2;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Maps view ids to views. Null until the first lookup.
     */
    public HashMap viewCache2;
}
