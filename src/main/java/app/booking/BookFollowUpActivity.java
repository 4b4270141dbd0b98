/*
 * Follow-up health review booking screen that serves as the BookingView for the slot helpers. Each
 * slot path first marks the appointment as a health review. showConfirmation replaces the results
 * and tracks them in its own slot disposables. showAppointment and showNextStep instead append
 * slots to the current window, starting from search times read from that window. showNoSlots sends
 * the booking itself through an AsyncTask and, on success, restarts the main activity with the
 * booked appointment. onStop clears the slot subscriptions and calls cancelAll on three service
 * fields; slotsWindow must be set before either append path runs.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageButton;

import com.syrolio.base.BaseActivity;
import com.syrolio.views.DcaScrollView;
import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;
import com.syrolio.webservice.entities.DcaAvailableDoctor;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;
import com.syrolio.webservice.entities.DcaClinicalServiceType;
import com.syrolio.webservice.entities.DcaDoctorGender;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.adapters.SlotAdapter;
import app.core.network.callback.ResponseCallback;
import app.network.task.BookFollowUpAppointmentTask;
import app.booking2.AppointmentSlotsService;
import app.booking2.BookingCallback;
import app.booking2.CountryRepository;
import app.booking2.DoctorService;
import app.booking2.ProfileStore;
import app.booking2.SimpleLoader;
import app.booking2.TimezoneService;
import app.booking2.UserRepository;
import app.booking.slots.BookingActions;
import app.booking.slots.BookingView;
import app.booking.slots.BookingSlotsObserver;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class BookFollowUpActivity extends BaseActivity implements BookingView {

    public static final int NO_REQUEST_CODE = 0;

    public ImageButton backButton;
    public DcaBookStepOneView stepOneView;
    public SlotAdapter doctorListAdapter;
    /**
     * Copied into a new list when sent to the choose-doctor screen, so later changes here do not
     * change what was sent.
     */
    public List<DcaAvailableDoctor> availableDoctors;
    /**
     * Current slot window; the append paths read their search start times from it and add the new
     * slots into it through a method reference bound when the observer is built.
     */
    public DcaAppointmentSlotsWindow slotsWindow;
    public AppointmentSlotsService appointmentApi;
    public CountryRepository analyticsTracker;
    public TimezoneService reviewCoordinator;
    public UserRepository errorDialogs;
    public DoctorService presenter;
    public ProfileStore bookingRequests;
    /**
     * Kept apart from the activity's disposables so that showConfirmation can drop an earlier slot
     * search before it starts a new one.
     */
    public CompositeDisposable slotDisposables;

    @Override
    public void showAppointment(DcaBookAppointment appointment) {
        // Every slot request from this screen goes out as a health review, so the type is set
        // before the appointment is sent.
        appointment.setClinicalServiceType(DcaClinicalServiceType.HEALTH_REVIEW);
        CompositeDisposable disposables = this.disposables;
        // Searches for referral slots from the window's following-search start time, and appends
        // the results to the window rather than replacing them.
        Single<DcaAppointmentSlotsWindow> slots = appointmentApi.getSlotsForReferral(appointment, slotsWindow.getFollowingAppointmentSearchStartTime());
        DcaDoctorGender selection = appointment.getDoctorGenderSelection();
        BookingSlotsObserver slotsObserver = new BookingSlotsObserver(this, selection, slotsWindow::appendSlots, new StepOneDataConsumer(stepOneView), TrueSupplier.INSTANCE, new ServerErrorAction(this), stepOneView::hideLoader);
        slots.subscribe(slotsObserver);
        disposables.add(slotsObserver);
    }

    @Override
    public void showSlotCount(int slotsCount) {
        // Opens the choose-doctor screen with a copy of the available doctors and the given count.
        NavigationKt.openChooseDoctor(this, null, new ArrayList<>(this.availableDoctors), slotsCount);
    }

    @Override
    public void hideSpinner() {
        // Prefills the step-one phone field with the user held by the repository.
        this.stepOneView.prefillPhone(errorDialogs.getUser());
    }

    @Override
    public void showTitle(String message) {
        stepOneView.bookAppointment.setRequestedTime(message);
    }

    @Override
    public void showConfirmation(DcaBookAppointment appointment) {
        // Clearing first disposes of any slot request still running, so an older response cannot
        // arrive after this newer search.
        slotDisposables.clear();
        appointment.setClinicalServiceType(DcaClinicalServiceType.HEALTH_REVIEW);

        CompositeDisposable disposables = this.slotDisposables;
        Single<DcaAppointmentSlotsWindow> slotsWindow = appointmentApi.getSlots(appointment);
        DcaDoctorGender doctorGenderSelection = appointment.getDoctorGenderSelection();
        // Here the results go to a new consumer on this activity instead of being appended to the
        // existing window.
        AppointmentSlotsConsumer onSuccess = new AppointmentSlotsConsumer(this);
        DoctorGenderConsumer onError = new DoctorGenderConsumer(stepOneView);
        TrueValueSupplier trueActionSupplier = TrueValueSupplier.INSTANCE;
        ServerErrorAction unexpectedErrorAction = new ServerErrorAction(this);
        BookingSlotsObserver disposableObserver = new BookingSlotsObserver(this, doctorGenderSelection, onSuccess,
                onError, trueActionSupplier, unexpectedErrorAction, stepOneView::hideLoader);
        slotsWindow.subscribe(disposableObserver);
        disposables.add(disposableObserver);
    }

    @Override
    public void showError(String message) {
        this.stepOneView.bookAppointment.setRequestedTime(message);
        // Each call overwrites the requested time, but the first entered value is set only while
        // it is still null; for example, calls with "A" then "B" leave requested time "B" and
        // first entered time "A".
        if (this.stepOneView.getBookAppointment().getFirstEnteredRequestedTime() == null) {
            this.stepOneView.getBookAppointment().setFirstEnteredRequestedTime(message);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through the exit dialog instead of closing the screen.
        NavigationKt.showExitHealthReviewDialog(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes the current subscriptions but leaves the set usable, so slot searches
        // can be added again after a restart.
        slotDisposables.clear();
        ((SimpleLoader) bookingRequests).cancelAll();
        presenter.cancelAll();
        reviewCoordinator.cancelAll();
    }

    @Override
    public void showNoSlots() {
        // Continue calls this once the phone number is checked and copied onto the appointment.
        // Both callback branches release the dialog before they do anything else.
        loaderManager.show(this);
        // The step-one view's appointment object is sent, and on success the same object is
        // updated with the ids the server returns.
        final DcaBookFollowUpAppointment appointment = this.stepOneView.getBookAppointment();
        ProfileStore requests = this.bookingRequests;

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onError(String message) {
                BookFollowUpActivity.this.loaderManager.releaseDialog();
                BookFollowUpActivity.this.showGeneralServerError();
            }

            @Override
            public void onResponse(Object result) {
                DcaBookingResponse response = (DcaBookingResponse) result;
                BookFollowUpActivity.this.loaderManager.releaseDialog();
                // A null response is handled like a server error; a response that is not a success
                // keeps the user on the form and shows its validation errors using the scroll
                // view.
                if (response != null) {
                    if (response.isSuccess()) {
                        DcaBookAppointment tappointment = appointment;
                        // The provisional and doctor ids are copied onto the appointment before it
                        // goes to the main activity under the "appt" key.
                        tappointment.setProvisionalId(response.getProvisionalId());
                        tappointment.setDoctorId(response.getDoctorId());
                        tappointment.setClinicalServiceType(DcaClinicalServiceType.HEALTH_REVIEW);
                        Bundle data = new Bundle();
                        data.putSerializable("appt", tappointment);
                        NavigationKt.restartMainActivity(BookFollowUpActivity.this, data);
                        // The screen is finished right after the main activity restarts, so the
                        // user does not come back to the booking form.
                        BookFollowUpActivity.this.finish();
                    } else {
                        final DcaScrollView scrollView = (DcaScrollView) BookFollowUpActivity.this.findViewById(R.id.scroll_view_content);
                        BookFollowUpActivity.this.stepOneView.showValidationErrors(response, scrollView);
                    }
                } else {
                    BookFollowUpActivity.this.showGeneralServerError();
                }
            }
        };

        // The booking request runs as an AsyncTask on the thread pool executor
        SimpleLoader store = (SimpleLoader) requests;
        (store.task = new BookFollowUpAppointmentTask(appointment, new BookingCallback(store, callback)))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public void showNextStep(DcaBookAppointment appointment) {
        appointment.setClinicalServiceType(DcaClinicalServiceType.HEALTH_REVIEW);
        CompositeDisposable disposables = this.disposables;
        // Works like showAppointment, but searches from the earliest time already searched and
        // uses a different fallback consumer and supplier.
        Single<DcaAppointmentSlotsWindow> event = this.appointmentApi.getSlotsForDoctor(appointment, slotsWindow.getEarliestTimeSearched());
        DcaDoctorGender gender = appointment.getDoctorGenderSelection();
        BookingSlotsObserver disposableObserver = new BookingSlotsObserver(this, gender, slotsWindow::appendSlots, new DoctorGenderListConsumer(stepOneView), TrueSupplier2.INSTANCE, new ServerErrorAction(this), stepOneView::hideLoader);
        event.subscribe(disposableObserver);
        disposables.add(disposableObserver);
    }

    /**
     * This callback and the ones after it pass this activity, as the view, to the matching
     * BookingActions helper.
     */
    @Override
    public void showSpinner() {
        BookingActions.showLoading(this);
    }

    @Override
    public void loadSlots(Single listSingle) {
        BookingActions.bindSlots(this, listSingle);
    }

    @Override
    public void onBookingStarted() {
        BookingActions.showEmpty(this);
    }

    @Override
    public void highlightSlot(int a, int b) {
        BookingActions.highlightSlot(this, a, b);
    }

    @Override
    public void showWarning(String message) {
        BookingActions.showMessage(this, message);
    }

    @Override
    public void clearForm() {
        BookingActions.clearSelection(this);
    }

    @Override
    public void dismissDialog() {
        BookingActions.showRetry(this);
    }
}
