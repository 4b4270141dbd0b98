/*
 * Lets the user move an existing appointment to a new doctor, date or time. onCreateView reads the
 * appointment from the fragment arguments and prefills the step-one view with its type, doctor,
 * date and time. When the appointment has a doctor id, it also loads countries and available
 * doctors. The BookingView callbacks below share `slotsWindow`, `requestedTime` and
 * `availableDoctors`. Each subscription they start is kept in `disposables`. Request code 106
 * brings back the doctor picked on the screen that showSlotCount opens, and onDestroyView cancels
 * all outstanding service requests.
 */
package com.syrolio.fragments.appointment.book;

import android.app.Activity;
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
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentSlot;
import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;
import com.syrolio.webservice.entities.DcaAvailableDoctor;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaTimezone;
import com.perkbox.medical.R;

import app.appointment.binding.SchedulerProvider;
import app.appointment.book.listeners.StepOneBindConsumer;
import app.appointment.book.listeners.StepOneBindConsumerB;
import app.appointment.book.listeners.IgnoreErrorConsumer;
import app.appointment.book.listeners.ReschedulePhoneDataTask;
import app.appointment.book.listeners.RescheduleClickListener;
import app.appointment.book.listeners.RescheduleResponseCallback;
import app.appointment.book.listeners.RescheduleScrollListener;
import app.appointment.book.listeners.RescheduleUserCallback;
import app.appointment.book.listeners.ScrollToBottomRunnable;
import app.appointment.book.listeners.SlotSelectedConsumer;
import app.appointment.book.listeners.SlotsLoadedConsumer;
import app.appointment.book.listeners.SlotsWindowConsumer;
import app.appointment.book.listeners.TimeSlotsCallback;
import app.booking.slots.BookingActions;
import app.booking.slots.BookingView;
import app.booking.slots.BookingSlotsObserver;
import app.booking2.AppointmentService;
import app.booking2.AppointmentSlotsService;
import app.booking2.CountryRepositoryApi;
import app.booking2.DateUtils;
import app.booking2.DoctorService;
import app.booking2.TimezoneService;
import app.booking2.UserRepository;
import app.lifecycle.NavigationKt;
import app.loader.BaseFragment;
import app.ui.adapters.SlotAdapter;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class RescheduleAppointmentFragment extends BaseFragment implements BookingView {

    public DcaScrollView scrollView;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    public DcaBookStepOneView stepOneView;

    /**
     * Replaced by the list that the choose-doctor screen returns, and copied into a new ArrayList
     * when that screen is opened, so it must be non-null by the time showSlotCount runs.
     */
    public List<DcaAvailableDoctor> availableDoctors;
    /**
     * Stays null until the first showError or showTitle call; after that both ignore later
     * strings, so only the first one is written into the booking.
     */
    public String requestedTime = null;

    public static final String TAG = RescheduleAppointmentFragment.class.getSimpleName();

    public UserRepository userRepository;
    public CountryRepositoryApi countryRepository;
    public AppointmentService appointmentService;
    public SchedulerProvider schedulerProvider;

    public Map<String, List<DcaTimezone>> timezonesByCountry;


    public TimezoneService timezoneService;
    public AppointmentSlotsService slotsService;
    public DoctorService doctorService;
    public SlotAdapter slotAdapter;
    /**
     * showAppointment and showNextStep read their search start times from this window and append
     * new slots to it, so it must be set before either runs.
     */
    public DcaAppointmentSlotsWindow slotsWindow;

    public boolean apptConfirmed;
    public DcaAppointment appointment;
    public View rootView;



    public LocalBroadcastManager pendingTask;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the window resize for the soft keyboard instead of covering the form.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // result of the choose doctor screen
            case 106:
                // A cancelled or failed result leaves the current doctor selection untouched.
                if (resultCode == Activity.RESULT_OK) {
                    int doctorIndex = data.getExtras().getInt("doctorIndex");
                    // The list is replaced only when the screen sends one back; otherwise the
                    // earlier list is used to resolve the index.
                    ArrayList<DcaAvailableDoctor> doctors = (ArrayList<DcaAvailableDoctor>) data.getExtras().getSerializable("doctors");
                    if (doctors != null) {
                        availableDoctors = doctors;
                    }
                    // An index of -1 means no doctor was picked, so the form is left as it was.
                    if (doctorIndex == -1) {
                        return;
                    }
                    // Bounds check on the returned index: with 3 doctors, index 3 is ignored and
                    // indexes 0 to 2 are used.
                    if (availableDoctors != null && availableDoctors.size() > doctorIndex) {
                        DcaAvailableDoctor doctor = availableDoctors.get(doctorIndex);
                        if (doctor != null && doctor.getDoctorName() != null) {
                            stepOneView.selectDoctor(doctor.getDoctorName(), doctor.getDoctorId(), doctorIndex);
                            // A new doctor invalidates the chosen date and time, so they are
                            // cleared and the message title, text and action are hidden.
                            stepOneView.resetSelectedDateTime();
                            stepOneView.messageView.setVisibility(View.GONE);
                            stepOneView.messageTitleView.setVisibility(View.GONE);
                            stepOneView.messageActionView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Also asks for the keyboard to be shown when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        rootView = inflater.inflate(R.layout.fragment_reschedule_appt, null);

        Bundle intentExtras = this.getArguments();
        // The appointment comes from the "appt" argument, and "apptConfirmed" defaults to false
        // when it is absent.
        if (intentExtras != null) {
            this.appointment = (DcaAppointment) intentExtras.getSerializable("appt");
            this.apptConfirmed = intentExtras.getBoolean("apptConfirmed", false);
        }

        loader.show(context);

        // The loader shown above stays up while RescheduleUserCallback handles the fetched user.
        userRepository.fetchUser(new RescheduleUserCallback(this));

        scrollView = rootView.findViewById(R.id.scroll_view);

        rootView.setOnClickListener(new RescheduleClickListener(this));
        // The listener is kept in a field so onDestroyView can remove this same instance from the
        // view tree observer.
        scrollListener = new RescheduleScrollListener(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        // step one
        stepOneView = rootView.findViewById(R.id.book_step_one_view);
        if (appointment != null && appointment.getId() != null) {
            stepOneView.setAppointmentId(appointment.getId());
        }

        stepOneView.setCountriesManager(countryRepository);

        // The step-one view gets this fragment as its BookingView together with the shared slot
        // adapter.
        stepOneView.bindSlots(this, slotAdapter);

        stepOneView.setSubtitle(this.getActivity().getResources().getString(R.string.book_appt_subtitle));

        stepOneView.datePicker.setEnabled(true);
        stepOneView.datePicker.setEnabled(true);

        // Prefills appointment type and doctor selection (gender choice, name and id) from the
        // appointment being moved.
        stepOneView.setAppointmentType(appointment.getInitialType());
        stepOneView.setDoctorSelection(appointment.getDoctorGenderSelection(), appointment.getDoctorName(), appointment.getDoctorId());

        // Date and time both come from the original start time after DateUtils.trimTimezone, so a
        // missing start time leaves both unset.
        if (appointment.getOriginalStartTime() != null) {
            stepOneView.setDate(DateUtils.trimTimezone(appointment.getOriginalStartTime()));
        }
        if (appointment.getOriginalStartTime() != null) {
            stepOneView.setTime(DateUtils.trimTimezone(appointment.getOriginalStartTime()));
        }

        // Countries and available doctors are requested only when the appointment has a doctor id.
        // Each observer receives this fragment twice and is added to `disposables`, so it is
        // disposed along with the others.
        if (appointment != null && appointment.getDoctorId() != null) {
            loader.show(context);
            Observable<List<DcaCountry>> countries = countryRepository.loadCountries();
            ReschedulePhoneDataTask countriesObserver = new ReschedulePhoneDataTask(this, this);
            countries.subscribe(countriesObserver);
            disposables.add(countriesObserver);
            Single<List<DcaAvailableDoctor>> doctors = doctorService.getAvailableDoctors();
            TimeSlotsCallback doctorsObserver = new TimeSlotsCallback(this, this);
            doctors.subscribe(doctorsObserver);
            disposables.add(doctorsObserver);
        }

        return rootView;

    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests on every service used here and detaches the scroll listener
        // before the base class tears down the view.
        userRepository.cancelAll();
        countryRepository.cancelAll();
        appointmentService.cancelAll();
        doctorService.cancelAll();
        timezoneService.cancelAll();
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }

    @Override
    public void onNoNetworkError() {
        // stepOneView is touched only while the fragment is attached, because a network error can
        // arrive after it has been removed.
        if (isAdded()) {
            stepOneView.hideLoader();
        }
        super.onNoNetworkError();
    }

    @Override
    public void showSpinner() {
        BookingActions.showLoading(this);
    }

    @Override
    public void hideSpinner() {
        // Continue is re-enabled only for appointments not booked as phone calls, and the phone
        // field is then prefilled from the cached user.
        if (appointment != null && !appointment.wasBookedAsPhone()) {
            stepOneView.continueButton.setEnabled(true);
        }
        stepOneView.prefillPhone(userRepository.getUser());
    }

    @Override
    public void showError(String s) {
        // Only the first string is stored as the requested time; the scroll to the bottom brings
        // the booking form into view.
        if (requestedTime == null) {
            stepOneView.bookAppointment.setRequestedTime(s);
            requestedTime = s;
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    @Override
    public void showWarning(String s) {
        BookingActions.showMessage(this, s);
    }

    @Override
    public void showNoSlots() {
        // With no slots to pick, the step-one form data is submitted directly, and
        // RescheduleResponseCallback handles the outcome.
        DcaBookFollowUpAppointment bookAppointment = this.stepOneView.getBookAppointment();
        loader.show(context);

        appointmentService.bookAppointment(new RescheduleResponseCallback(this),
                bookAppointment);

    }

    @Override
    public void loadSlots(Single<DcaAppointmentSlot> slots) {
        // The selected slot is delivered 160 ms later on the main scheduler to
        // SlotSelectedConsumer. Errors are swallowed by IgnoreErrorConsumer, so a failed lookup
        // leaves the form unchanged.
        disposables.add(slots
            .delay(160L, TimeUnit.MILLISECONDS)
            .observeOn(schedulerProvider.getMainScheduler())
            .subscribe(new SlotSelectedConsumer(stepOneView), IgnoreErrorConsumer.INSTANCE));
    }

    @Override
    public void onBookingStarted() {
        // The no-argument Handler posts to the calling thread's looper, and ScrollToBottomRunnable
        // runs half a second later.
        final Handler handler = new Handler();
        final Runnable r = new ScrollToBottomRunnable(this);
        handler.postDelayed(r, 500);
    }

    @Override
    public void clearForm() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void highlightSlot(int x, int y) {
        scrollView.scrollTo(x,y);
    }

    @Override
    public void dismissDialog() {
        // Unlike hideSpinner, this re-enables continue only for appointments not booked as video.
        if (appointment != null && !appointment.wasBookedAsVideo()) {
            stepOneView.continueButton.setEnabled(true);
        }
    }

    @Override
    public void showConfirmation(DcaBookAppointment appointmentData) {
        // Loads the first slot window for the booking data. SlotsWindowConsumer receives the
        // window, SlotsLoadedConsumer updates the step-one view, and the last three arguments give
        // the observer an attached check and the two ways to hide loading.
        Single<DcaAppointmentSlotsWindow> slots = slotsService.getSlots(appointmentData);
        BookingSlotsObserver observer = new BookingSlotsObserver(
                this,
                appointmentData.getDoctorGenderSelection(),
                new SlotsWindowConsumer(this),
                new SlotsLoadedConsumer(stepOneView),
                this::isAdded,
                this::dismissLoader,
                stepOneView::hideLoader);
        slots.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void showTitle(String s) {
        if (requestedTime == null) {
            stepOneView.bookAppointment.setRequestedTime(s);
            requestedTime = s;
        }
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void showAppointment(DcaBookAppointment appointment) {
        // Fetches referral slots starting at the window's following-appointment search start, and
        // appends them to the existing window instead of replacing it.
        Single<DcaAppointmentSlotsWindow> slots = slotsService.getSlotsForReferral(appointment,
                slotsWindow.getFollowingAppointmentSearchStartTime());
        BookingSlotsObserver observer = new BookingSlotsObserver(
                this,
                appointment.getDoctorGenderSelection(),
                slotsWindow::appendSlots,
                new StepOneBindConsumerB(stepOneView),
                this::isAdded,
                this::dismissLoader,
                stepOneView::hideLoader);
        slots.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void showNextStep(DcaBookAppointment appointment) {
        // Fetches slots for the chosen doctor from the earliest time already searched, appends
        // them to the same window, and binds the result through StepOneBindConsumer.
        Single<DcaAppointmentSlotsWindow> slots = slotsService
                .getSlotsForDoctor(appointment, slotsWindow.getEarliestTimeSearched());
        BookingSlotsObserver observer = new BookingSlotsObserver(
                this,
                appointment.getDoctorGenderSelection(),
                slotsWindow::appendSlots,
                new StepOneBindConsumer(stepOneView),
                this::isAdded,
                this::dismissLoader,
                stepOneView::hideLoader);
        slots.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * The slot count is passed to the doctor screen with a copy of the doctor list, and the pick
     * comes back through request code 106 in onActivityResult.
     */
    @Override
    public void showSlotCount(int slotsCount) {
        // open doctor selection screen to select the doctor to whom appt is to be rescheduled
        NavigationKt.openChooseDoctor(getActivity(),
                this,
                new ArrayList<>(availableDoctors),
                slotsCount);
    }
}
