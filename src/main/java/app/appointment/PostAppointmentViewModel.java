/*
 * Backs a form where the user enters a postcode and submits it for an availability check.
 * onNextClick clears the failure flag, raises submitting and subscribes to the repository with the
 * trimmed postcode; a result goes to SubmitResultHandler, while an error lowers submitting and
 * raises submitFailed. postcodeObserver re-evaluates whether submit is enabled on each change and
 * clears both error flags. onCleared detaches that observer from postcode and cancels any check
 * still running. trackPostcodeSubmission logs a single analytics event.
 */
package app.appointment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.analytics.EventFactory;
import app.booking2.AmplitudeTracker;
import app.booking2.AvailabilityChecker;
import app.appointment.detail.Event;
import app.event.bus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

public class PostAppointmentViewModel extends ViewModel {

    /**
     * Starts as an empty string rather than null, so the trim in onNextClick does not throw unless
     * null is set later.
     */
    public final MutableLiveData<String> postcode = new MutableLiveData<>("");
    public final MutableLiveData<Event<Boolean>> submitting = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> submitFailed = new MutableLiveData<>();
    public final MutableLiveData<Event<Object>> finishedEvent = new MutableLiveData<>();
    /**
     * Submit starts enabled even though the postcode is empty, until postcodeObserver first runs.
     */
    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> postcodeErrorEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> successEvent = new MutableLiveData<>();
    public final MutableLiveData<Integer> footerTextRes = new MutableLiveData<>();

    public final AvailabilityChecker repository;
    public final EventBus resources;
    public final CompositeDisposable disposables;
    public final AmplitudeTracker analyticsTracker;
    public final EventFactory eventFactory;

    public PostAppointmentViewModel(AvailabilityChecker repository, EventBus resources,
                                     CompositeDisposable disposables, AmplitudeTracker analyticsTracker, EventFactory eventFactory) {
        super();

        this.repository = repository;
        this.resources = resources;
        this.disposables = disposables;
        this.analyticsTracker = analyticsTracker;
        this.eventFactory = eventFactory;
    }

    @Override
    public void onCleared() {
        // removeObserver does nothing if the observer was never added.
        postcode.removeObserver(postcodeObserver);
        disposables.dispose();
    }

    public void onBackClick() {
        // A fresh Object gives each back click its own event payload.
        finishedEvent.setValue(new Event<>(new Object()));
    }

    public void onNextClick() {
        // Clears any earlier failure before the new attempt starts.
        submitFailed.setValue(new Event<>(false));
        submitting.setValue(new Event<>(true));

        // Leading and trailing spaces are removed before the value is checked and passed to the
        // handler.
        String postcodeString = postcode.getValue().trim();

        // Adding the subscription to the composite lets onCleared cancel a check that is still in
        // flight.
        disposables.add(repository.checkAvailability(postcodeString).subscribe(
                new SubmitResultHandler(this, postcodeString), (error) -> {
                    // Without resetting submitting, the screen would stay in its submitting state
                    // after an error.
                    error.printStackTrace();
                    submitting.setValue(new Event<>(false));
                    submitFailed.setValue(new Event<>(true));
                }
        ));
    }

    // Re-evaluates the submit state whenever the entered postcode changes.
    public Observer<String> postcodeObserver = updatedValue -> {
        // Examples: null gives false, "   " trims to empty and gives false, and any text with a
        // visible character gives true.
        submitEnabled.setValue(updatedValue != null && !updatedValue.trim().isEmpty());
        postcodeErrorEvent.setValue(new Event<>(false));
        submitFailed.setValue(new Event<>(false));
    };

    public static class PostcodeHolder {

        public final String postcode;

        public PostcodeHolder(String postcode) {
            this.postcode = postcode;
        }
    }

    /**
     * The event's warning flag is set to the isOutsideCoverage value passed in.
     */
    public final void trackPostcodeSubmission(boolean isOutsideCoverage) {
        analyticsTracker.logEvent2(eventFactory
                .start("patient - post appointment - submitted preferred postcode")
                .setWarningShown(isOutsideCoverage)
                .build());
    }
}
