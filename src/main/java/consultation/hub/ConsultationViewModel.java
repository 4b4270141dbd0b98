/*
 * Runs one video consultation screen. startConsultation fetches a video portal token, a room key
 * for the appointment and the user profile in parallel and posts the combined data to the screen.
 * It then starts the consultation timer and sends a "PatientJoined" call over the
 * "ConsultationHub" connection. The ConnectionListener callbacks log analytics events and either
 * mark the call connected or raise a try-again dialog. State reaches the UI only through the
 * MutableLiveData fields, each exposed read-only through a matching *Live field. The shared
 * isFinishing flag stops failure callbacks from showing the dialog once markFinished has run.
 */
package consultation.hub;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.util.helpers.ActivityLauncher;
import app.analytics.VideoDroppedEventBuilder;
import app.analytics.VideoConnectionErrorEventBuilder;
import app.analytics.VideoEndedEventBuilder;
import app.analytics.VideoParticipantJoinedEventBuilder;
import g.a.j1.mibevo.MibevoDataCombiner;
import g.a.j1.mibevo.MibevoInteractor;
import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.appointment.detail.SingleEventLiveData;
import app.loader.LoaderViewModel;
import app.provider.wrappers.RoomKeyWrapper;
import app.signalr.ConnectionCheckPredicate;
import app.signalr.ConnectionStatusMapper;
import app.signalr.ConsultationErrorHandler;
import app.signalr.ConsultationJoinAction;
import app.signalr.RoomJoiner;
import app.signalr.HubInvokeAction;
import app.signalr.SignalRHubHolder;
import app.signalr.appointment.SignalRConnectionManager;
import app.booking2.AmplitudeTracker;
import app.mibevo.ConnectionListener;
import app.mibevo.ConnectorUtils;

import com.syrolio.signalr.SignalRTimerManager;
import com.syrolio.webservice.entities.DcaAppointment;
import com.perkbox.medical.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Implementing ConnectionListener lets connection events reach the overridden callbacks below,
 * which turn them into analytics events and LiveData posts.
 */
public final class ConsultationViewModel extends LoaderViewModel implements ConnectionListener {
    public final MibevoInteractor fetchMibevoDataUseCase;
    public final SignalRTimerManager signalRTimerManager;
    public final SignalRHubHolder signalRMessageSender;
    /**
     * Injected from outside. The constructor resets it to false, markFinished sets it to true, and
     * onFailureReason reads it.
     */
    public final AtomicBoolean isFinishing;
    public final AmplitudeTracker amplitudeManager;
    public final VideoParticipantJoinedEventBuilder joinEventBuilder;
    public final VideoEndedEventBuilder disconnectedEventBuilder;
    public final VideoConnectionErrorEventBuilder connectionFailEventBuilder;
    public final VideoDroppedEventBuilder connectionErrorEventBuilder;
    /**
     * Holds the data-fetch subscription made in startConsultation. onCleared clears it, which
     * disposes a fetch that is still pending so it posts nothing more.
     */
    public final CompositeDisposable disposables;
    public final MutableLiveData<Event<Unit>> finishEvent;
    public final MutableLiveData<Integer> visibility;
    public final MutableLiveData<CharSequence> doctorName;
    public final MutableLiveData<CharSequence> timerText;
    public final MutableLiveData<Boolean> isActive;
    public final MutableLiveData<Event<Unit>> dismissEvent;
    public final MutableLiveData<Event<Integer>> toastEvent;
    public final MutableLiveData<Event<TryAgainDialogData>> tryAgainDialogEvent;
    public final MutableLiveData<Event<Unit>> connectedEvent;
    public final MutableLiveData<Event<MibevoInteractor.MibevoData>> joinedEvent;
    public final MutableLiveData<Event<Unit>> hangUpEvent;
    public final MutableLiveData<Event<Unit>> disconnectedEvent;
    public final MutableLiveData<Event<Unit>> closeEvent;
    public final MutableLiveData<Boolean> videoToggle;
    public final MutableLiveData<Boolean> audioToggle;
    public final MutableLiveData<Boolean> speakerToggle;
    /**
     * These alias the mutable objects above under the LiveData type, so observers receive every
     * post but cannot write.
     */
    public final LiveData<Event<Unit>> finishEventLive;
    public final LiveData<Integer> visibilityLive;
    public final LiveData<CharSequence> doctorNameLive;
    public final LiveData<CharSequence> timerTextLive;
    public final LiveData<Boolean> isActiveLive;
    public final LiveData<Event<Unit>> dismissEventLive;
    public final LiveData<Event<Integer>> toastEventLive;
    public final LiveData<Event<TryAgainDialogData>> tryAgainDialogEventLive;
    public final LiveData<Event<Unit>> connectedEventLive;
    public final LiveData<Event<MibevoInteractor.MibevoData>> joinedEventLive;
    public final LiveData<Event<Unit>> hangUpEventLive;
    public final LiveData<Event<Unit>> disconnectedEventLive;
    public final LiveData<Event<Unit>> closeEventLive;
    /**
     * Public and never assigned in this class; the value it holds when a callback runs is passed
     * to withAppointment on every analytics event.
     */
    public DcaAppointment appointment;

    @Override
    public void showRefreshing() {
        // Shows the retry state. The loader started by startConsultation ends here on failure,
        // just as onConnected ends it on success. postValue is safe from any thread, which matters
        // because this is reached from Rx subscriber callbacks that have no observeOn.
        hideLoading();
        this.tryAgainDialogEvent.postValue(new Event<>(new TryAgainDialogData(R.string.try_again_title, R.string.consultation_try_again_message)));
        this.isActive.postValue(Boolean.TRUE);
    }

    @Override
    public void onDisconnectReason(String str) {
        // Throws on a null reason before anything is logged.
        Intrinsics.checkParameterIsNotNull(str, "reason");
        // The drop is logged and the dialog is shown whatever the isFinishing flag says, unlike
        // onFailureReason below.
        this.amplitudeManager.logEvent2(this.connectionErrorEventBuilder.setDisconnectReason(str).withAppointment(this.appointment).build());
        showRefreshing();
    }

    @Override
    public void onFailureReason(String str) {
        Intrinsics.checkParameterIsNotNull(str, "reason");
        this.amplitudeManager.logEvent2(this.connectionFailEventBuilder.setFailReason(str).withAppointment(this.appointment).build());
        // After markFinished the failure is still logged, but no try-again dialog appears.
        if (!this.isFinishing.get()) {
            showRefreshing();
        }
    }

    /**
     * Posts the doctor name and shows the loader first, so both are visible while the three
     * requests run.
     */
    public final void startConsultation(final DcaAppointment dcaAppointment) {
        Intrinsics.checkParameterIsNotNull(dcaAppointment, "appointment");
        this.doctorName.postValue(dcaAppointment.getDoctorName());
        showLoading();
        CompositeDisposable compositeDisposable = this.disposables;
        MibevoInteractor mibevoInteractor = this.fetchMibevoDataUseCase;
        String id = dcaAppointment.getId();
        // This only assembles the Single; nothing is requested until subscribe below.
        Single tokenSingle = mibevoInteractor.mibevoRepository.getVideoPortal();
        RoomKeyWrapper roomKeyWrapper = mibevoInteractor.mibevoRepository;
        // A null id aborts with NoSuchElementException before any subscription. The doctor name
        // and loader set above have already been posted by then.
        if (id == null) {
            throw new NoSuchElementException("No value present");
        }
        // zip waits for all three sources and combines them with MibevoDataCombiner into one
        // MibevoData. If any source fails, the error consumer runs instead of the success
        // consumer.
        Single mibevoDataSingle = Single.zip(tokenSingle, ActivityLauncher.prepareSingle(roomKeyWrapper.getRoomKey(id)), mibevoInteractor.userRepository.getProfile(), MibevoDataCombiner.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(mibevoDataSingle, "Single.zip(\n            \u2026oomKey, user.fullName) })");
        // Adding the subscription to this view model's disposables ties its lifetime to onCleared.
        compositeDisposable.add(mibevoDataSingle.subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                MibevoInteractor.MibevoData videoData = (MibevoInteractor.MibevoData) obj;
                // The video data goes to the screen before the timer and hub calls below start.
                ConsultationViewModel.this.joinedEvent.postValue(new Event<>(videoData));
                SignalRTimerManager signalRTimerManager = ConsultationViewModel.this.signalRTimerManager;
                String appointmentId = dcaAppointment.getId();
                TickListener tickListener = new TickListener(ConsultationViewModel.this);
                // Start the consultation timer, refreshing the token first when it is not valid
                if (signalRTimerManager.timer.isTokenValid()) {
                    // While the token is valid, the listener is registered at once with a request
                    // for this appointment id.
                    signalRTimerManager.timerListener.connect("ConsultationHub", tickListener, new RoomJoiner(appointmentId));
                    // Clears the timer manager's own disposables, dropping any token-wait chain
                    // left from an earlier call that took the else branch.
                    signalRTimerManager.disposables.clear();
                } else {
                    // With no valid token, the join waits on the timer's loading state, filtered
                    // by ConnectionCheckPredicate and mapped by ConnectionStatusMapper.
                    // ConsultationJoinAction then gets the same listener and id that the
                    // valid-token branch uses. This subscription lives in the timer manager's
                    // disposables, so endConsultation and onCleared cancel it.
                    signalRTimerManager.disposables.add(signalRTimerManager.timer.getLoadingState().filter(new ConnectionCheckPredicate(signalRTimerManager)).flatMap(new ConnectionStatusMapper(signalRTimerManager))
                            .subscribe(new ConsultationJoinAction(signalRTimerManager, tickListener, appointmentId), new ConsultationErrorHandler(signalRTimerManager), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
                }
                // Runs whichever timer branch was taken. A connection manager is fetched from
                // hubProvider for this call.
                SignalRHubHolder signalRHubHolder = ConsultationViewModel.this.signalRMessageSender;
                Object[] args = {dcaAppointment.getId()};
                SignalRConnectionManager connectionManager = signalRHubHolder.hubProvider.get();
                // HubInvokeAction carries the method name, the appointment id as its one argument,
                // the manager and the hub name; it is passed as the action for connect.
                connectionManager.connect("ConsultationHub", null, new HubInvokeAction("PatientJoined", args, connectionManager, "ConsultationHub"));
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object th) {
                // Any failure of the zipped fetch (token, room key or profile) leads to the
                // try-again dialog; the throwable itself is not logged.
                ConsultationViewModel.this.showRefreshing();
            }
        }));
    }

    @Override
    public void onConnected() {
        // Logs the join with the current appointment before notifying the screen, then hides the
        // loader shown in startConsultation.
        this.amplitudeManager.logEvent2(this.joinEventBuilder.withAppointment(this.appointment).build());
        this.connectedEvent.postValue(new Event<>(Unit.INSTANCE));
        hideLoading();
    }

    @Override
    public void onDisconnected() {
        // Re-registers this view model through ConnectorUtils when the connection reports a
        // disconnect.
        ConnectorUtils.attachListener(this);
    }

    public final void endConsultation() {
        // setValue requires the main thread, so endConsultation must be called from it.
        this.hangUpEvent.setValue(new Event<>(Unit.INSTANCE));
        SignalRTimerManager signalRTimerManager = this.signalRTimerManager;
        // Same teardown as onCleared: disconnect the timer hub, then drop any pending token-wait
        // chain.
        signalRTimerManager.timerListener.disconnect("ConsultationHub");
        signalRTimerManager.disposables.clear();
        // TickListener posts false on every tick; this posts true again once the call ends.
        this.isActive.postValue(Boolean.TRUE);
    }

    public final void markFinished() {
        // The flag is set before the events are posted, so any onFailureReason that follows skips
        // the dialog. Both events use setValue and need the main thread.
        this.isFinishing.set(true);
        Unit unit = Unit.INSTANCE;
        this.finishEvent.setValue(new Event<>(unit));
        this.disconnectedEvent.setValue(new Event<>(unit));
    }

    public ConsultationViewModel(MibevoInteractor mibevoInteractor, SignalRTimerManager signalRTimerManager, SignalRHubHolder signalRHubHolder, ReferralStateHolder referralStateHolder, AtomicBoolean atomicBoolean, AmplitudeTracker amplitudeManager, VideoParticipantJoinedEventBuilder joinEventBuilder, VideoEndedEventBuilder disconnectedEventBuilder, VideoConnectionErrorEventBuilder connectionFailEventBuilder, VideoDroppedEventBuilder connectionErrorEventBuilder, CompositeDisposable compositeDisposable) {
        Intrinsics.checkParameterIsNotNull(mibevoInteractor, "fetchMibevoDataUseCase");
        Intrinsics.checkParameterIsNotNull(signalRTimerManager, "signalRTimerManager");
        Intrinsics.checkParameterIsNotNull(signalRHubHolder, "signalRMessageSender");
        Intrinsics.checkParameterIsNotNull(referralStateHolder, "factory");
        Intrinsics.checkParameterIsNotNull(atomicBoolean, "isFinishing");
        Intrinsics.checkParameterIsNotNull(amplitudeManager, "amplitudeManager");
        Intrinsics.checkParameterIsNotNull(joinEventBuilder, "joinEventBuilder");
        Intrinsics.checkParameterIsNotNull(disconnectedEventBuilder, "disconnectedEventBuilder");
        Intrinsics.checkParameterIsNotNull(connectionFailEventBuilder, "connectionFailEventBuilder");
        Intrinsics.checkParameterIsNotNull(connectionErrorEventBuilder, "connectionErrorEventBuilder");
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "disposables");
        this.fetchMibevoDataUseCase = mibevoInteractor;
        this.signalRTimerManager = signalRTimerManager;
        this.signalRMessageSender = signalRHubHolder;
        this.isFinishing = atomicBoolean;
        this.amplitudeManager = amplitudeManager;
        this.joinEventBuilder = joinEventBuilder;
        this.disconnectedEventBuilder = disconnectedEventBuilder;
        this.connectionFailEventBuilder = connectionFailEventBuilder;
        this.connectionErrorEventBuilder = connectionErrorEventBuilder;
        this.disposables = compositeDisposable;
        MutableLiveData<Event<Unit>> finishData = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(finishData, "factory.create()");
        this.finishEvent = finishData;
        // 0 equals View.VISIBLE, so the screen starts visible.
        MutableLiveData<Integer> visibilityData = new MutableLiveData<>(0);
        Intrinsics.checkExpressionValueIsNotNull(visibilityData, "factory.create(View.VISIBLE)");
        this.visibility = visibilityData;
        MutableLiveData<CharSequence> doctorNameData = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(doctorNameData, "factory.create()");
        this.doctorName = doctorNameData;
        // Shown until the first timer tick replaces it.
        MutableLiveData<CharSequence> timerTextData = new MutableLiveData<>("00:00");
        Intrinsics.checkExpressionValueIsNotNull(timerTextData, "factory.create(\"00:00\")");
        this.timerText = timerTextData;
        MutableLiveData<Boolean> isActiveData = new MutableLiveData<>(Boolean.TRUE);
        Intrinsics.checkExpressionValueIsNotNull(isActiveData, "factory.create(true)");
        this.isActive = isActiveData;
        MutableLiveData<Event<Unit>> dismissData = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(dismissData, "factory.create()");
        this.dismissEvent = dismissData;
        MutableLiveData<Event<Integer>> toastData = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(toastData, "factory.create()");
        this.toastEvent = toastData;
        MutableLiveData<Event<TryAgainDialogData>> tryAgainDialogData = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(tryAgainDialogData, "factory.create()");
        this.tryAgainDialogEvent = tryAgainDialogData;
        MutableLiveData<Event<Unit>> connectedData = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(connectedData, "factory.create()");
        this.connectedEvent = connectedData;
        MutableLiveData<Event<MibevoInteractor.MibevoData>> joinedData = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(joinedData, "factory.create()");
        this.joinedEvent = joinedData;
        MutableLiveData<Event<Unit>> hangUpData = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(hangUpData, "factory.create()");
        this.hangUpEvent = hangUpData;
        MutableLiveData<Event<Unit>> disconnectedData = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(disconnectedData, "factory.create()");
        this.disconnectedEvent = disconnectedData;
        MutableLiveData<Event<Unit>> closeData = new MutableLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(closeData, "factory.create()");
        this.closeEvent = closeData;
        SingleEventLiveData<Boolean> videoToggleData = new SingleEventLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(videoToggleData, "factory.createSingleLiveEvent()");
        this.videoToggle = videoToggleData;
        SingleEventLiveData<Boolean> audioToggleData = new SingleEventLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(audioToggleData, "factory.createSingleLiveEvent()");
        this.audioToggle = audioToggleData;
        SingleEventLiveData<Boolean> speakerToggleData = new SingleEventLiveData<>();
        Intrinsics.checkExpressionValueIsNotNull(speakerToggleData, "factory.createSingleLiveEvent()");
        this.speakerToggle = speakerToggleData;
        // Resets the injected flag, so a true value already in that instance does not hide failure
        // dialogs for this view model.
        atomicBoolean.set(false);
        // Assigned last so each alias points at an object that already exists.
        this.finishEventLive = this.finishEvent;
        this.visibilityLive = this.visibility;
        this.doctorNameLive = this.doctorName;
        this.timerTextLive = this.timerText;
        this.isActiveLive = this.isActive;
        this.dismissEventLive = this.dismissEvent;
        this.toastEventLive = this.toastEvent;
        this.tryAgainDialogEventLive = this.tryAgainDialogEvent;
        this.connectedEventLive = this.connectedEvent;
        this.joinedEventLive = this.joinedEvent;
        this.hangUpEventLive = this.hangUpEvent;
        this.disconnectedEventLive = this.disconnectedEvent;
        this.closeEventLive = this.closeEvent;
    }

    @Override
    public void onCleared() {
        // Disposes the data fetch first, then disconnects the timer hub and clears its pending
        // chain, as endConsultation does.
        this.disposables.clear();
        SignalRTimerManager signalRTimerManager = this.signalRTimerManager;
        signalRTimerManager.timerListener.disconnect("ConsultationHub");
        signalRTimerManager.disposables.clear();
    }
}
