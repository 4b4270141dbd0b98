/*
 * Drives the first booking screen. It inflates the step-one form, loads the session user, the
 * available doctors and country phone data, and fetches appointment slots in three variants that
 * share one slots window. The BookingView callbacks are invoked by the form and by observers, and
 * what each one does is set by its body: logging analytics, storing the requested time, scrolling
 * or booking. Each slot request subscribes a BookingSlotsObserver and adds it to the inherited
 * disposables, and onStop cancels pending work in five services. slotsWindow is created in
 * onAttach, so the slot calls need the fragment attached first.
 */
package com.syrolio.fragments.appointment.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.syrolio.views.DcaScrollView;
import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;
import com.syrolio.webservice.entities.DcaAvailableDoctor;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaClinicalServiceType;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaDoctorGender;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.adapters.SlotAdapter;
import app.analytics.BookingEventBuilder;
import app.loader.BaseFragment;
import app.booking.slots.BookingActions;
import app.booking.slots.BookingSlotsObserver;
import app.booking.slots.BookingView;
import app.functional.ValueConsumer;
import app.functional.ValueSupplier;
import app.functional.VoidAction;
import app.network.rx.SingleViewObserver;
import app.booking2.AmplitudeTracker;
import app.booking2.AppointmentService;
import app.booking2.AppointmentSlotsService;
import app.booking2.CountryRepository;
import app.booking2.DoctorService;
import app.booking2.PatientSessionApi;
import app.booking2.TimezoneService;
import app.appointment.book.listeners.DoctorsLoadedCallback;
import app.appointment.book.listeners.FinishActivityRunnable;
import app.appointment.book.listeners.FollowUpActions;
import app.appointment.book.listeners.FollowUpBookingCallback2;
import app.appointment.book.listeners.PhoneDataCallback;
import app.appointment.book.listeners.ScrollToBottomRunnable2;
import app.appointment.book.listeners.SlotsLoadedConsumer;
import app.appointment.book.listeners.SlotsWindowConsumer2;
import app.appointment.book.listeners.StepOneBindConsumer;
import app.appointment.book.listeners.StepOneBindConsumerB;
import app.appointment.book.listeners.StepOneClickListener;
import app.appointment.book.listeners.StepOneRefreshClickListener;
import app.appointment.book.listeners.StepOneScrollListener;
import app.appointment.book.listeners.TouchConsumeListener;
import app.book.steps.StepIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BookAppointmentStepOneFragment extends BaseFragment implements BookingView {
    public static final int DEFAULT_VALUE;

    public View rootView;
    public DcaBookStepOneView stepOneView;
    public StepIndicatorView stepIndicatorView;

    public DcaScrollView scrollView;
    /**
     * Kept in a field so onDestroyView can remove the same listener instance that onCreateView
     * registered.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public FollowUpActions listener;

    public SlotAdapter searchHelper;

    public AppointmentService bookingService;
    public DoctorService doctorService;
    public PatientSessionApi sessionManager;
    public CountryRepository countriesManager;
    public TimezoneService taskRunner;
    public AppointmentSlotsService slotService;
    /**
     * Holds the accumulated slot results. It is replaced with an empty window on each onAttach,
     * and showNextStep and showAppointment append to it and read their search start times from it.
     */
    public DcaAppointmentSlotsWindow slotsWindow;

    /**
     * Null until loadDoctors delivers a list or the doctor chooser returns one through
     * onActivityResult; showSlotCount copies it, so it must be non-null by then.
     */
    public List<DcaAvailableDoctor> availableDoctors = null;
    /**
     * Starts true and is set to false once a doctor from the chooser result is applied to the
     * form.
     */
    public boolean doctorPicked = true;

    public AmplitudeTracker analyticsTracker;
    public BookingEventBuilder eventBuilderFactory;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void showConfirmation(DcaBookAppointment appointment) {
        // The service type is set on the appointment before getSlots builds the request, so every
        // variant below asks for regular appointments.
        appointment.setClinicalServiceType(DcaClinicalServiceType.REGULAR_APPOINTMENT);
        CompositeDisposable compositeDisposable = disposables;
        ValueSupplier valueSupplier = this::isAdded;
        Single<DcaAppointmentSlotsWindow> single = slotService.getSlots(appointment);
        DcaDoctorGender doctorGenderSelection = appointment.getDoctorGenderSelection();
        SlotsWindowConsumer2 slotsWindowConsumer = new SlotsWindowConsumer2(this);
        DcaBookStepOneView stepOneView = this.stepOneView;
        // Throws NullPointerException here if the form view is missing, before the consumer
        // captures it.
        stepOneView.getClass();
        SlotsLoadedConsumer slotsLoadedConsumer = new SlotsLoadedConsumer(stepOneView);
        ValueSupplier isAddedSupplier = valueSupplier;
        VoidAction onFailure = this::showError;
        VoidAction onFinish = this.stepOneView::hideLoader;
        // The observer receives the gender filter, one consumer for the window and one for the
        // view, an isAdded check, and showError and hideLoader as its failure and finish actions.
        BookingSlotsObserver observer = new BookingSlotsObserver(this, doctorGenderSelection, slotsWindowConsumer, slotsLoadedConsumer, isAddedSupplier, onFailure, onFinish);
        single.subscribe(observer);
        // Added after subscribing, so the inherited disposables can dispose this request along
        // with the fragment's other work.
        compositeDisposable.add(observer);
    }

    @Override
    public void showNextStep(DcaBookAppointment appointment) {
        appointment.setClinicalServiceType(DcaClinicalServiceType.REGULAR_APPOINTMENT);
        CompositeDisposable compositeDisposable = disposables;
        ValueSupplier valueSupplier = this::isAdded;
        // Requests more slots for the chosen doctor, continuing from the earliest time already
        // searched in slotsWindow, which onAttach has created.
        Single<DcaAppointmentSlotsWindow> single = slotService.getSlotsForDoctor(appointment, slotsWindow.getEarliestTimeSearched());
        DcaDoctorGender doctorGenderSelection = appointment.getDoctorGenderSelection();
        // The method reference binds to the slotsWindow object present now, so results are
        // appended to it even if the field is replaced before they arrive.
        ValueConsumer slotsConsumer = (ValueConsumer<DcaAppointmentSlotsWindow>)slotsWindow::appendSlots;
        DcaBookStepOneView stepOneView = this.stepOneView;
        stepOneView.getClass();
        StepOneBindConsumer bindConsumer = new StepOneBindConsumer(stepOneView);
        ValueSupplier isAddedSupplier = valueSupplier;
        VoidAction onFailure = this::showError;
        VoidAction onFinish = this.stepOneView::hideLoader;
        BookingSlotsObserver observer = new BookingSlotsObserver(this, doctorGenderSelection, slotsConsumer, bindConsumer, isAddedSupplier, onFailure, onFinish);
        single.subscribe(observer);
        compositeDisposable.add(observer);
    }

    @Override
    public void showAppointment(DcaBookAppointment appointment) {
        appointment.setClinicalServiceType(DcaClinicalServiceType.REGULAR_APPOINTMENT);
        CompositeDisposable compositeDisposable = disposables;
        ValueSupplier valueSupplier = this::isAdded;
        // Same flow as showNextStep, but it queries referral slots from the window's
        // following-appointment search start time and binds through StepOneBindConsumerB.
        Single<DcaAppointmentSlotsWindow> single = slotService.getSlotsForReferral(appointment, slotsWindow.getFollowingAppointmentSearchStartTime());
        DcaDoctorGender doctorGenderSelection = appointment.getDoctorGenderSelection();
        ValueConsumer slotsConsumer = (ValueConsumer<DcaAppointmentSlotsWindow>)slotsWindow::appendSlots;
        DcaBookStepOneView stepOneView = this.stepOneView;
        stepOneView.getClass();
        StepOneBindConsumerB bindConsumer = new StepOneBindConsumerB(stepOneView);
        ValueSupplier isAddedSupplier = valueSupplier;
        VoidAction onFailure = this::showError;
        VoidAction onFinish = this.stepOneView::hideLoader;
        BookingSlotsObserver observer = new BookingSlotsObserver(this, doctorGenderSelection, slotsConsumer, bindConsumer, isAddedSupplier, onFailure, onFinish);
        single.subscribe(observer);
        compositeDisposable.add(observer);
    }

    @Override
    public void hideSpinner() {
        // Fills the phone field from the user the session manager already holds; no request is
        // made here.
        stepOneView.prefillPhone(sessionManager.getUser());
    }

    @Override
    public void showNoSlots() {
        // Books the follow-up appointment built by the form, and the loader is shown before the
        // request while FollowUpBookingCallback2 handles the reply.
        DcaBookFollowUpAppointment bookAppointment = stepOneView.getBookAppointment();
        loader.show(getContext());
        bookingService.bookAppointmentWithCallback(bookAppointment, new FollowUpBookingCallback2(this, bookAppointment));
    }

    @Override
    public void onBookingStarted() {
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one; ScrollToBottomRunnable2 runs 500 ms later.
        new Handler().postDelayed(new ScrollToBottomRunnable2(this), 500);
    }

    @Override
    public void highlightSlot(int x, int y) {
        scrollView.scrollTo(x, y);
    }

    @Override
    public void showSlotCount(int count) {
        // Passes a copy of availableDoctors and the count to the doctor chooser; new ArrayList
        // throws NullPointerException if no doctor list has arrived yet.
        NavigationKt.openChooseDoctor(getActivity(), this, new ArrayList<>(availableDoctors), count);
    }

    @Override
    public void clearForm() {
        // 130 equals the platform's View.FOCUS_DOWN value for the fullScroll direction.
        scrollView.fullScroll(130);
    }

    @Override
    public void dismissLoader() {
        loader.releaseDialog();
    }

    @Override
    public void showTitle(String title) {
        // Logs the selected-date event with title as the searched date, then stores the same
        // string as the requested time on the form's appointment.
        analyticsTracker.logEvent2(eventBuilderFactory.start("patient - booking - selected date").setSearchedDate(title).build());
        stepOneView.bookAppointment.setRequestedTime(title);
    }

    @Override
    public void showWarning(String warning) {
        // Only logs the selected-timeslot event; the appointment is not changed.
        analyticsTracker.logEvent2(eventBuilderFactory.start("patient - booking - selected timeslot").setSelectedTimeslot(warning).build());
    }

    @Override
    public void showError(String message) {
        // The raw string is stored before parsing, so it is kept even when it fails to parse.
        stepOneView.bookAppointment.setRequestedTime(message);
        String str = null;
        // The Z is quoted, so it matches a literal character rather than a zone. Parsing and the
        // Calendar below both use the device's default time zone, so the hour and minute come back
        // as written: a string ending T09:05:00Z yields "09:05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        try {
            Date parse = simpleDateFormat.parse(message);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(parse.getTime());
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            str = String.format("%02d:%02d", new Object[] { calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE) });
        } catch(ParseException e) {
            e.getMessage();
        }
        // str stays null when parsing fails, and then no hour or minute event is logged.
        if(str != null) {
            // For "09:05", substring(0, 2) gives "09" and substring(3) gives "05".
            analyticsTracker.logEvent2(eventBuilderFactory.start("patient - booking - selected hour").setSearchedHour(str.substring(0, 2)).build());
            analyticsTracker.logEvent2(eventBuilderFactory.start("patient - booking - selected minute").setSearchedMinute(str.substring(3)).build());
        }
        // Only the first requested time is recorded as the first entered one; later calls leave it
        // unchanged.
        if(stepOneView.getBookAppointment().getFirstEnteredRequestedTime() == null) {
            stepOneView.getBookAppointment().setFirstEnteredRequestedTime(message);
        }
        scrollView.fullScroll(130);
    }

    public final void loadCountries() {
        // The loader is shown before the country request, and again before the timezone request
        // that follows a non-empty result.
        loader.show(context);
        CompositeDisposable compositeDisposables = this.disposables;
        Observable<List<DcaCountry>> observable = countriesManager.loadCountries();

        SingleViewObserver observer = new SingleViewObserver(this) {
            @Override
            public void onValue(Object value) {
                List<DcaCountry> countries = (List<DcaCountry>) value;
                // Nothing happens when the fragment is detached or the list is null or empty.
                if (BookAppointmentStepOneFragment.this.isAdded()) {
                    if(NavigationKt.isNotNullOrEmptyCollection(countries)) {
                        // These lists are read from countriesManager after the load rather than
                        // from countries; setPhoneOptions takes names, dial codes, then ids.
                        ArrayList<String> dialCodes = BookAppointmentStepOneFragment.this.countriesManager.getPhoneCodes();
                        ArrayList<String> countryIds = BookAppointmentStepOneFragment.this.countriesManager.getCountryIds();
                        ArrayList<String> countryNames = BookAppointmentStepOneFragment.this.countriesManager.getCountryNames();
                        stepOneView.setPhoneOptions(countryNames, dialCodes, countryIds);
                        stepOneView.countryPicker.setPickerValues(BookAppointmentStepOneFragment.this.countriesManager.getCountryNames());
                        loader.show(context);
                        // Timezone loading starts only after countries arrive, and the callback
                        // carries the fixed id string and the loaded country list.
                        taskRunner.loadTimezones(new DoctorsLoadedCallback(BookAppointmentStepOneFragment.this, "574556d5-ff2e-e611-80e4-5065f38bd4c1", countries));
                    }
                }
            }
        };
        observable.subscribe(observer);
        compositeDisposables.add(observer);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies resize mode again once the activity exists; onCreateView sets it too, combined
        // with a visible keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 128, countries are reloaded whatever the result; on RESULT_OK the
        // activity-finishing runnable is posted 500 ms later.
        if (requestCode == 128) {
            loadCountries();
            if (resultCode == Activity.RESULT_OK) {
                new Handler().postDelayed(new FinishActivityRunnable(this), 500);
            }
        } else if(requestCode == 106) {
            if (resultCode == Activity.RESULT_OK) {
                // Request 106 returns a doctor index and optionally a full doctor list, which
                // replaces availableDoctors when present.
                int selectedDoctorIdx = data.getExtras().getInt("doctorIndex");
                ArrayList<DcaAvailableDoctor> doctors =
                        (ArrayList<DcaAvailableDoctor>) data.getExtras().getSerializable("doctors");

                if (doctors != null) {
                    availableDoctors = doctors;
                }

                // Index -1 is ignored, and so is any index past the end: with 3 doctors, index 2
                // is applied and index 3 is not.
                if (selectedDoctorIdx != -1 && availableDoctors != null && availableDoctors.size() > selectedDoctorIdx) {
                    DcaAvailableDoctor selectedDoctor = availableDoctors.get(selectedDoctorIdx);
                    // A doctor without a name is not applied, and doctorPicked keeps its value.
                    if (selectedDoctor != null && selectedDoctor.getDoctorName() != null) {
                        doctorPicked = false;
                        stepOneView.selectDoctor(selectedDoctor.getDoctorName(), selectedDoctor.getDoctorId(), selectedDoctorIdx);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        try {
            // The host must implement FollowUpActions; otherwise attaching fails with a
            // ClassCastException that names the context.
            this.listener = (FollowUpActions)context;
            // Runs only after the cast succeeds, and resets the slots window on every attach.
            this.slotsWindow = DcaAppointmentSlotsWindow.createEmpty();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BookAppointmentListener");
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Shows the keyboard on entry and resizes the window around it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Inflated with no parent, so the XML root's layout params are not resolved against a
        // container.
        this.rootView = inflater.inflate(R.layout.fragment_book_appt_step_one, null);
        rootView.setOnTouchListener(TouchConsumeListener.INSTANCE);

        this.stepOneView = rootView.findViewById(R.id.book_step_one_view);
        stepOneView.setCountriesManager(countriesManager);
        loader.show(this.context);

        // Both this user fetch and the one in onStart are handled by PhoneDataCallback.
        sessionManager.fetchUser(new PhoneDataCallback(this));
        stepOneView.bindSlots(this, searchHelper);
        stepOneView.setSubtitle(getActivity().getResources().getString(R.string.book_appt_subtitle));

        stepIndicatorView = new StepIndicatorView(rootView);
        stepIndicatorView.closeButton.setOnClickListener(new StepOneClickListener(this));

        scrollView = (DcaScrollView) rootView.findViewById(R.id.scroll_view);

        rootView.setOnClickListener(new StepOneRefreshClickListener(this));
        ViewTreeObserver vto = scrollView.getViewTreeObserver();
        // Registered on the scroll view's observer and removed in onDestroyView; both must use
        // this same instance.
        scrollListener = new StepOneScrollListener(this);
        vto.addOnScrollChangedListener(scrollListener);

        // Doctors and countries load in parallel. onStart also calls loadDoctors, so on first
        // display the doctor request is made from both places.
        loadDoctors();
        loadCountries();

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener keeps the scroll view's observer from holding this fragment once
        // its view is gone.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }

    @Override
    public void onNoNetworkError() {
        // The form's loader is hidden only while the fragment is added.
        if(isAdded()) {
            stepOneView.hideLoader();
        }
        super.onNoNetworkError();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen fetches the user and the doctor list
        // again.
        loader.show(this.context);
        this.sessionManager.fetchUser(new PhoneDataCallback(this));
        loadDoctors();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancels pending requests in all five services on stop; onStart starts the user and
        // doctor loads again.
        this.countriesManager.cancelAll();

        this.sessionManager.cancelAll();

        this.doctorService.cancelAll();

        this.bookingService.cancelAll();

        this.taskRunner.cancelAll();
    }

    @Override
    public void loadSlots(Single single) {
        // Slot binding, loading and retry handling are delegated to static BookingActions helpers,
        // with this fragment as the view.
        BookingActions.bindSlots(this, single);
    }

    @Override
    public void showSpinner() {
        BookingActions.hideLoading(this);
    }

    @Override
    public void dismissDialog() {
        BookingActions.showRetry(this);
    }

    @Override
    public void bindViewModel() {

    }

    public final void loadDoctors() {
        // The result replaces availableDoctors without an isAdded check, and showSlotCount and the
        // chooser result read that field.
        loader.show(context);
        CompositeDisposable compositeDisposables = this.disposables;
        Single<List<DcaAvailableDoctor>> single = doctorService.getAvailableDoctors();

        SingleViewObserver observer = new SingleViewObserver(this) {
            @Override
            public void onValue(Object value) {
                List<DcaAvailableDoctor> doctors = (List<DcaAvailableDoctor>) value;
                availableDoctors = doctors;
            }
        };
        single.subscribe(observer);
        compositeDisposables.add(observer);
    }
}
