/*
 * Runs step two of booking an appointment, in which the user picks the patient, the health concern
 * and an optional earlier appointment to follow up. onCreateView loads the plan, family and
 * bookable patients in the background and wires the view's buttons to listener objects that call
 * back into this fragment. Picking a patient fills in bookAppointment, fetches that patient's
 * details and follow-up appointments, and lets StepTwoObserver choose the continue action. All
 * steps write into the shared bookAppointment, which is later sent either to the host through
 * followUpActions or to the follow-up service. onStop cancels pending requests on every service.
 */
package com.syrolio.fragments.appointment.book;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrolio.views.DcaScrollView;
import com.syrolio.views.book.DcaBookStepTwoView;
import com.syrolio.webservice.entities.DcaAddApptNotesResponse;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaBookablePatient;
import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaFollowUpAppointment;
import com.syrolio.webservice.entities.DcaHealthConcern;
import com.syrolio.webservice.entities.DcaPlan;
import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.analytics.AnalyticsEventBuilder;
import app.analytics.BookingEventBuilder;
import app.appointment.book.listeners.BookablePatientsCallback;
import app.appointment.book.listeners.DoNotShareNotesCallback;
import app.appointment.book.listeners.FollowUpActions;
import app.appointment.book.listeners.FollowUpBookingCallback;
import app.appointment.book.listeners.FollowUpResultCallback;
import app.appointment.book.listeners.HealthConcernCallback;
import app.appointment.book.listeners.HealthConcernClickListener;
import app.appointment.book.listeners.MinorsDialogClickListener;
import app.appointment.book.listeners.NoNetworkErrorHandler;
import app.appointment.book.listeners.PickFollowUpClickListener;
import app.appointment.book.listeners.StepTwoBackClickListener;
import app.appointment.book.listeners.StepTwoNoOpClickListener;
import app.appointment.book.listeners.StepTwoPlanResultCallback;
import app.appointment.book.listeners.StepTwoRefreshClickListener;
import app.appointment.book.listeners.StepTwoScrollListener;
import app.appointment.book.listeners.StepTwoSectionClickListener;
import app.appointment.book.listeners.StepTwoTouchListener;
import app.booking2.AmplitudeTracker;
import app.booking2.AppointmentService;
import app.booking2.BookablePatientSource;
import app.booking2.BookingTaskRunner;
import app.booking2.FollowUpService;
import app.booking2.FontLoader;
import app.booking2.PatientSessionApi;
import app.booking2.ReferralContract;
import app.booking2.AsyncTaskHolder;
import app.loader.BaseFragment;
import app.navigation.deeplink.AppointmentNavigation;
import app.ui.tags.ResponseCallback;
import app.network.rx.SingleViewObserver;
import app.network.task.TriageQuestionTask;
import app.onboarding.PlanAndFamilyLoader;
import app.book.steps.StepIndicatorView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;

/**
 * The fields are public and most start null, so bookingAnalytics, planAndFamilyLoader,
 * bookablePatientSource, patientSessionApi, appointmentService and referralContract must be set
 * before onAttach and onCreateView dereference them.
 */
public class BookAppointmentStepTwoFragment extends BaseFragment implements DcaBookStepTwoView.BookStepTwoListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * View Components
     */
    public View rootView = null;
    public DcaBookStepTwoView stepTwoView = null;
    public DcaScrollView scrollView = null;
    /**
     * Kept in a field so that onDestroyView removes the same instance that onCreateView added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * The host activity, cast in onAttach; every use checks it for null first.
     */
    public FollowUpActions followUpActions = null;
    public PatientSessionApi patientSessionApi = null;
    /**
     * Replaced with a new runner each time the view is created, and cancelled in onStop.
     */
    public FollowUpService followUpService;
    public AppointmentService appointmentService = null;
    public BookablePatientSource bookablePatientSource = null;

    public AmplitudeTracker amplitudeTracker = null;
    public BookingEventBuilder bookingAnalytics = null;
    public AnalyticsEventBuilder analyticsEventBuilder = null;
    public AppointmentNavigation appointmentNavigation = null;
    public StepIndicatorView stepIndicator;
    /**
     * The booking being built across this step; patient, concern and follow-up fields are written
     * into it before it is handed on.
     */
    public DcaBookFollowUpAppointment bookAppointment;
    public PlanAndFamilyLoader planAndFamilyLoader;
    public ReferralContract referralContract;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getActivity().getWindow();
        // Fragments get onActivityCreated after onCreateView, so this replaces the mode set there
        // with resize alone and drops the keyboard-visible state flag.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // Only the cast can throw ClassCastException here; it is rethrown with the original as
            // cause, so a host that is not a FollowUpActions fails on attach rather than on a
            // later click.
            this.followUpActions = (FollowUpActions) activity;
            bookingAnalytics.start("patient - booking - booked appointment");
        } catch (ClassCastException exception) {
            throw new IllegalArgumentException(activity.toString()
                    + " must implement BookAppointmentStepTwoListener!", exception);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        Window window = getActivity().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With a null parent, the layout's own root layout parameters are not applied against a
        // container.
        rootView = inflater.inflate(R.layout.fragment_book_appt_step_two, null);
        rootView.setOnTouchListener(StepTwoTouchListener.INSTANCE);

        // The runner's error handler is bound to this fragment, so network failures on follow-up
        // calls are reported back here.
        this.followUpService = new BookingTaskRunner(new NoNetworkErrorHandler(this));

        TextView titleText = rootView.findViewById(R.id.subtitle_text_view);
        FontLoader.applyFontToTextView(titleText, R.string.font_tab_title);
        titleText.setText(getResources().getString(R.string.book_appt_step_two_subtitle));

        ImageButton infoButton = rootView.findViewById(R.id.info_btn);
        infoButton.setOnClickListener(StepTwoNoOpClickListener.INSTANCE);
        infoButton.setVisibility(View.INVISIBLE);
        // The loader is shown before the two background loads below start.
        showLoader();

        stepTwoView = (DcaBookStepTwoView) rootView.findViewById(R.id.book_step_two_view);

        // Load the users data
        Single<Pair<DcaPlan, DcaFamily>> planAndFamily = planAndFamilyLoader.loadPlanAndFamily();
        StepTwoPlanResultCallback planResultCallback = new StepTwoPlanResultCallback(this, this);
        // Subscribing starts the load; the callback is kept in disposables so it is dropped with
        // the fragment's other subscriptions.
        planAndFamily.subscribe(planResultCallback);
        disposables.add(planResultCallback);
        // The info button on the step view is shown only for a logged-in user.
        stepTwoView.setInfoButtonVisibility(patientSessionApi.isLoggedIn());
        stepTwoView.setHealthConcernButtonOnClickListener(new HealthConcernClickListener(this));
        stepTwoView.setFollowUpAppointmentsButtonOnClickListener(new PickFollowUpClickListener(this));
        stepTwoView.setListener(this);

        stepIndicator = new StepIndicatorView(rootView);
        stepIndicator.showSteps(2);
        stepIndicator.closeButton.setOnClickListener(new StepTwoBackClickListener(this));

        scrollView = (DcaScrollView) rootView.findViewById(R.id.scroll_view);

        rootView.setOnClickListener(new StepTwoRefreshClickListener(this));
        scrollListener = new StepTwoScrollListener(this);
        // Added on the scroll view's tree observer; onDestroyView must remove it, or the observer
        // keeps a reference to the listener and, through it, to this fragment.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        Single<List<DcaBookablePatient>> bookablePatients = bookablePatientSource.loadBookablePatients();
        // The fragment is passed twice, as the view owner and as the target of the result.
        BookablePatientsCallback patientsCallback = new BookablePatientsCallback(this, this);
        bookablePatients.subscribe(patientsCallback);
        disposables.add(patientsCallback);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the scroll view is still the one the listener was added to.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.followUpService.cancelAll();
        this.appointmentService.cancelAll();
        ((AsyncTaskHolder) this.referralContract).cancelAll();
        this.patientSessionApi.cancelAll();
        this.appointmentService.cancelAll();
    }

    @Override
    public void bindViewModel() {

    }

    /**
     * A null concern or a concern with a null name returns at once and leaves the current
     * selection on screen.
     */
    public final void setHealthConcern(DcaHealthConcern healthConcern, int index) {
        String name;
        String id;
        if (healthConcern == null || healthConcern.getName() == null) {
            return;
        } else {
            name = healthConcern.getName();
            id = healthConcern.getId();
        }
        stepTwoView.concernButton.setSelected(true);
        stepTwoView.concernButton.setText(name);
        // The button's tag keeps the list index of the chosen concern.
        stepTwoView.concernButton.setTag(Integer.valueOf(index));
        if (null != id) {
            bookAppointment.setHealthConcernId(id);
            bookAppointment.setHealthConcernName(name);
            String concernId = healthConcern.getId();
            HealthConcernCallback callback = new HealthConcernCallback(this);
            AsyncTaskHolder referralRepository = (AsyncTaskHolder) referralContract;
            // loads the triage questions of the selected health concern
            (referralRepository.task = new TriageQuestionTask(concernId,
                    new app.booking2.HealthConcernCallback(referralRepository, callback)))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        // For a concern whose name starts with "Other", the free-text box opens and section 3 and
        // continue are disabled while symptoms are cleared. Any other name hides the box and
        // re-enables section 3 only, leaving continue as it was.
        if (name.startsWith("Other")) {
            stepTwoView.otherConcernsEditText.setVisibility(View.VISIBLE);
            stepTwoView.setSectionEnabled(false, 3);
            stepTwoView.continueButton.setEnabled(false);
            stepTwoView.symptomsEditText.setPreselectedValue("");
            stepTwoView.symptomsEditText.hideHeader();
        } else {
            stepTwoView.otherConcernsEditText.setVisibility(View.GONE);
            stepTwoView.setSectionEnabled(true, 3);
        }
    }

    /**
     * Records whether this booking is a follow-up of an earlier appointment. Unticking also drops
     * the earlier appointment that was picked.
     */
    public final void onFollowUpChecked(boolean checked) {
        bookAppointment.setFollowUpAppointment(checked);
        if (!checked) {
            bookAppointment.setFollowUpFromAppointmentId(null);
        }
    }

    /**
     * makes the call to the booking api for a booked follow up appointment
     */
    public final void submitFollowUpNotes() {
        // A copy of the booking, keyed by the provisional id, is made with the symptoms, free-text
        // concern and triage answers read from the view at this moment.
        final DcaBookFollowUpAppointment followUpAppointment = DcaBookFollowUpAppointment.from(bookAppointment);
        followUpAppointment.setAppointmentId(bookAppointment.getProvisionalId());
        followUpAppointment.setSymptoms(stepTwoView.getSelectedSymptoms());
        followUpAppointment.setHealthConcernOther(stepTwoView.getOtherHealthConcerns());
        followUpAppointment.setAnswer(stepTwoView.getAnsweredTriageQuestionsMap());
        loader.show(context);
        this.followUpService.addFollowUpNotes(followUpAppointment, new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                final DcaAddApptNotesResponse response = (DcaAddApptNotesResponse) result;
                // Responses that arrive after the fragment is removed are ignored.
                if (isAdded()) {
                    if (response != null) {
                        // When payment is needed, the host takes the notes copy onward; otherwise
                        // a fresh copy built the same way is booked straight away, and the loader
                        // is left showing.
                        if (response.isPaymentRequired()) {
                            if (context != null) {
                                loader.releaseDialog();
                                if (null != followUpActions) {
                                    followUpActions.onFollowUpBooked(followUpAppointment);
                                }
                            }
                        } else {
                            DcaBookFollowUpAppointment appointment = DcaBookFollowUpAppointment.from(bookAppointment);
                            appointment.setAppointmentId(bookAppointment.getProvisionalId());
                            appointment.setSymptoms(stepTwoView.getSelectedSymptoms());
                            appointment.setHealthConcernOther(stepTwoView.getOtherHealthConcerns());
                            appointment.setAnswer(stepTwoView.getAnsweredTriageQuestionsMap());
                            followUpService.bookFollowUp(appointment, new FollowUpBookingCallback(BookAppointmentStepTwoFragment.this, appointment));
                        }
                    } else {
                        if (context != null) {
                            loader.releaseDialog();
                            showError();
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Unlike onResponse, this checks only for a context, not whether the fragment is
                // still added.
                if (context != null) {
                    loader.releaseDialog();
                    showError();
                }
            }
        });
    }

    /**
     * Leaves step two for the previous step once the request to let the provisional booking go
     * has ended, whatever its outcome.
     */
    public final void updateUi() {
        if (null != followUpActions) {
            followUpActions.onFollowUpCleared();
        }
    }

    /**
     * The booking has switched to video, so continue no longer needs the minors dialog.
     */
    public final void refreshAppointmentType() {
        // The observer is never subscribed here; it only carries the fragment reference that the
        // section listener reads.
        stepTwoView.setContinueButtonOnClickListener(new StepTwoSectionClickListener(new StepTwoObserver(this)));
    }

    /**
     * Step two is done: the host moves on to step three with this booking.
     */
    public final void notifyStepTwoCompleted() {
        if (null != followUpActions) {
            followUpActions.onFollowUpBooked(bookAppointment);
        }
    }

    public ArrayList<DcaFollowUpAppointment> followUpAppointments = null;

    /**
     * When true, this reads the view's selected index into followUpAppointments, so the list must
     * already be loaded and the index in range. For example, index 1 copies the second
     * appointment's id and original start time; false clears both fields.
     */
    public void setFollowUp(boolean isFollowUp) {
        bookAppointment.setFollowUpAppointment(isFollowUp);
        bookAppointment.setFollowUpFromAppointmentId(isFollowUp ? followUpAppointments.get(stepTwoView.getFollowUpAppointmentIndex()).getAppointmentId() : null);
        bookAppointment.setFollowUpAppointmentDate(isFollowUp ? followUpAppointments.get(stepTwoView.getFollowUpAppointmentIndex()).getOriginalStartTime() : null);
    }

    /**
     * sets the patient id of the patient selected by name
     */
    public void onPatientSelected(String name) {
        // The "myself" label is swapped for the user's full name because patients are looked up by
        // name. If the user or name is null, the label itself is looked up.
        if (name.equals(context.getString(R.string.book_appt_step_two_myself_label))) {
            final DcaUser user = this.patientSessionApi.getUser();
            if (user != null && user.getFullName() != null) {
                name = user.getFullName();
            }
        }
        final String id = this.bookablePatientSource.getPatientIdByName(name);
        // A null or empty id leaves the booking unchanged and starts no request.
        if (NavigationKt.isNotNullOrEmpty(id)) {
            bookAppointment.setPatientId(id);
            bookAppointment.setPatientName(name);
            // Analytics records "myself" only when the patient id equals the session's access
            // token; any other id counts as someone else.
            if (id.equals(patientSessionApi.getAccessToken())) {
                bookingAnalytics.setWhoFor(context.getString(R.string.book_appt_step_two_myself_label));
            } else {
                bookingAnalytics.setWhoFor(context.getString(R.string.book_appt_step_two_someone_else_label));
            }
            // The loader is shown once for each of the two requests that follow.
            loader.show(getContext());
            patientSessionApi.fetchGeneralInfo(id, new DoNotShareNotesCallback(this));
            loader.show(context);
            // This uses the patient id set just above, so follow-ups are loaded for the newly
            // chosen patient.
            appointmentService.loadFollowUpAppointments(bookAppointment.getPatientId(), new FollowUpResultCallback(this));
            Single<DcaBookablePatient> bookablePatient = bookablePatientSource.findBookablePatient(id);
            // When the patient record arrives, the observer picks the continue action.
            SingleViewObserver patientObserver = new StepTwoObserver(this);
            bookablePatient.subscribe(patientObserver);
            disposables.add(patientObserver);
        }
    }

    /**
     * Sets the continue action once the selected patient is loaded. this$0 is the fragment; the
     * click listeners read it.
     */
    public static final class StepTwoObserver extends SingleViewObserver {
        /**
         * The listeners built in onValue take the observer and reach the fragment through this
         * field.
         */
        public final BookAppointmentStepTwoFragment this$0;

        public StepTwoObserver(BookAppointmentStepTwoFragment fragment) {
            super(fragment);
            this.this$0 = fragment;
        }

        @Override
        public void onValue(Object object) {
            // The value is cast to DcaBookablePatient. A patient under 18 on a phone booking gets
            // the minors dialog on continue; the same patient on video, or an adult on either,
            // goes straight to the next section.
            if (((DcaBookablePatient) object).isUnder18() && this$0.bookAppointment.isPhone()) {
                this$0.stepTwoView.setContinueButtonOnClickListener(new MinorsDialogClickListener(this));
            } else {
                this$0.stepTwoView.setContinueButtonOnClickListener(new StepTwoSectionClickListener(this));
            }
        }
    }
}
