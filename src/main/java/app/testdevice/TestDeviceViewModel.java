/*
 * Listens for local broadcasts carrying device test results and turns each one into view state.
 * The constructor sets the initial Bindings and a default result, installs a callback on the
 * injected receiver and registers it for the waiting room test action; onCleared undoes both
 * steps. Each received result replaces testingResult and chooses between a passed and a failed
 * Bindings. publishTestResult wraps the current result in an Event for one-off handling. Each
 * read-only LiveData field is the same object as its mutable counterpart.
 */
package app.testdevice;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.waitingroom.receiver.IgnoreTestResultCallback;
import app.waitingroom.receiver.TestResultReceiver;

import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;
import com.perkbox.medical.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TestDeviceViewModel extends ViewModel {
    public final String tag;
    public final LocalBroadcastManager broadcastManager;
    public final TestResultReceiver receiver;
    public final ReferralStateHolder factory;
    public final MutableLiveData<Bindings> mutableBindings;
    public final LiveData<Bindings> bindings;
    public final MutableLiveData<DcaWaitingRoomTestResult> mutableTestResult;
    public final LiveData<DcaWaitingRoomTestResult> testingResult;
    public final MutableLiveData<Event<DcaWaitingRoomTestResult>> mutableTestResultEvent;
    public final LiveData<Event<DcaWaitingRoomTestResult>> testResultEvent;

    public TestDeviceViewModel(LocalBroadcastManager broadcastManager, 
                           TestResultReceiver receiver, 
                          ReferralStateHolder factory) {
        super();
        Intrinsics.checkNotNullParameter(broadcastManager, "broadcastManager");
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        Intrinsics.checkNotNullParameter(factory, "factory");


        this.broadcastManager = broadcastManager;
        this.receiver = receiver;
        this.factory = factory;
        this.tag = "TestDeviceViewModel";
        // Initial state: the test button is visible, the success and failure views are hidden, and
        // the button shows the first-run text.
        Bindings defaultBindings = new Bindings(VISIBLE, GONE, GONE, R.string.appt_det_video_appt_test_btn);
        MutableLiveData mutableLiveData = new MutableLiveData<>(defaultBindings);
        Intrinsics.checkNotNullExpressionValue(mutableLiveData, "factory.create(Bindings.default())");
        this.mutableBindings = (MutableLiveData)mutableLiveData;
        this.bindings = (LiveData)this.mutableBindings;

        // Starts with a default-constructed result instead of null, so publishTestResult publishes
        // it even before any broadcast arrives.
        DcaWaitingRoomTestResult defaultResult = new DcaWaitingRoomTestResult();
        MutableLiveData mutableResult = new MutableLiveData<>(defaultResult);
        Intrinsics.checkNotNullExpressionValue(mutableResult, "factory.create(DcaWaitingRoomTestResult())");
        this.mutableTestResult = (MutableLiveData)mutableResult;
        this.testingResult = (LiveData)this.mutableTestResult;

        // Has no initial value, so its observers receive nothing until publishTestResult runs.
        MutableLiveData<Event<DcaWaitingRoomTestResult>> mutableResultEvent = new MutableLiveData<>();
        Intrinsics.checkNotNullExpressionValue(mutableResultEvent, "factory.create()");
        this.mutableTestResultEvent = mutableResultEvent;
        this.testResultEvent = (LiveData)this.mutableTestResultEvent;

        // Stores each broadcast test result and switches the views between the passed and failed states.
        Function1<DcaWaitingRoomTestResult, Unit> callback = result -> {
            // setValue needs the main thread, so the receiver must call this callback from it.
            mutableTestResult.setValue(result);
            if (result.allTestsPassed()) {
                // All tests passed: the button is hidden, the success view is shown, the failure
                // view is hidden and the button text changes to run again.
                mutableBindings.setValue(new Bindings(GONE, VISIBLE, GONE, R.string.appt_det_video_appt_test_run_again_btn));
            } else {
                // Some test failed: the button comes back with the run-again text, next to the
                // failure view, and the success view is hidden.
                mutableBindings.setValue(new Bindings(VISIBLE, GONE, VISIBLE, R.string.appt_det_video_appt_test_run_again_btn));
            }
            return Unit.INSTANCE;
        };
        // The callback is set before registration, so no broadcast for this view model arrives
        // while the receiver still holds an earlier callback.
        receiver.callback = callback;
        // Only broadcasts with exactly this action reach the receiver; the sender must use the
        // same string.
        broadcastManager.registerReceiver(receiver, (new IntentFilter("com.syrolio.WAITING_ROOM_TEST_BROADCAST")));
    }

    @Override
    public void onCleared() {
        // Unregistering first stops new deliveries before the callback is replaced.
        broadcastManager.unregisterReceiver(receiver);
        // Replacing the callback drops the receiver's reference to this view model's LiveData.
        receiver.callback = IgnoreTestResultCallback.INSTANCE;
    }

    public final void publishTestResult() {
        // If the value is null, nothing is published.
        if (testingResult.getValue() != null) {
            MutableLiveData<Event<DcaWaitingRoomTestResult>> resultEvent = mutableTestResultEvent;
            DcaWaitingRoomTestResult result = testingResult.getValue();
            Intrinsics.checkNotNull(result);
            Intrinsics.checkNotNullExpressionValue(result, "testingResult.value!!");
            resultEvent.setValue(new Event<DcaWaitingRoomTestResult>(result));
        }

    }

    /**
     * Immutable view state: three View visibility values and the string resource id for the test
     * button text.
     */
    public static final class Bindings {
        public final int testDeviceButtonVisibility;
        public final int testSuccessfulViewVisibility;
        public final int testsFailedVisibility;
        public final int testDeviceButtonText;

        public Bindings(int testDeviceButtonVisibility, int testSuccessfulViewVisibility, int testsFailedVisibility, int testDeviceButtonText) {
            
            this.testDeviceButtonVisibility = testDeviceButtonVisibility;
            this.testSuccessfulViewVisibility = testSuccessfulViewVisibility;
            this.testsFailedVisibility = testsFailedVisibility;
            this.testDeviceButtonText = testDeviceButtonText;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Bindings) {
                    Bindings that = (Bindings)other;
                    if (this.testDeviceButtonVisibility == that.testDeviceButtonVisibility && this.testSuccessfulViewVisibility == that.testSuccessfulViewVisibility && this.testsFailedVisibility == that.testsFailedVisibility && this.testDeviceButtonText == that.testDeviceButtonText) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Standard 31-based hash of the four fields; with View.VISIBLE as 0 and View.GONE as
            // 8, the initial state gives ((0*31+8)*31+8)*31 + text, which is 7936 plus the text
            // resource id.
            return ((this.testDeviceButtonVisibility * 31 + this.testSuccessfulViewVisibility) * 31 + this.testsFailedVisibility) * 31 + this.testDeviceButtonText;
        }

        @Override
        public String toString() {
            // Produces text of the form Bindings(testDeviceButtonVisibility=0,
            // testSuccessfulViewVisibility=8, ...) with every field named.
            StringBuilder sb = new StringBuilder();
            sb.append("Bindings(testDeviceButtonVisibility=");
            sb.append(this.testDeviceButtonVisibility);
            sb.append(", testSuccessfulViewVisibility=");
            sb.append(this.testSuccessfulViewVisibility);
            sb.append(", testsFailedVisibility=");
            sb.append(this.testsFailedVisibility);
            sb.append(", testDeviceButtonText=");
            sb.append(this.testDeviceButtonText);
            sb.append(")");
            return sb.toString();
        }
    }
}
