package consultation.hub;

import com.syrolio.signalr.SignalRTimerManager;

import app.main.analytics.ConnectionErrorEventBuilder;
import app.main.analytics.ConnectionFailEventBuilder;
import app.main.analytics.DisconnectedEventBuilder;
import app.main.analytics.JoinEventBuilder;
import g.a.j1.mibevo.MibevoInteractor;
import app.appointment.detail.ReferralStateHolder;
import app.signalr.SignalRHubHolder;
import app.booking2.AmplitudeTracker;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicBoolean;

import z.a.a;

/**
 * Each get call builds a new ConsultationViewModel and asks all eleven suppliers again. Whether
 * the isFinishing flag, the disposables or the hub objects are shared between view models is
 * decided by those suppliers, not here.
 */
public final class ConsultationViewModelProvider implements a {
    public final a<AmplitudeTracker> amplitudeManagerProvider;
    public final a<ConnectionErrorEventBuilder> connectionErrorEventBuilderProvider;
    public final a<ConnectionFailEventBuilder> connectionFailEventBuilderProvider;
    public final a<DisconnectedEventBuilder> disconnectedEventBuilderProvider;
    public final a<CompositeDisposable> disposablesProvider;
    public final a<ReferralStateHolder> factoryProvider;
    public final a<MibevoInteractor> fetchMibevoDataUseCaseProvider;
    public final a<AtomicBoolean> isFinishingProvider;
    public final a<JoinEventBuilder> joinEventBuilderProvider;
    public final a<SignalRHubHolder> signalRMessageSenderProvider;
    public final a<SignalRTimerManager> signalRTimerManagerProvider;

    /**
     * Only the suppliers are stored and none of them is called here, so every dependency is
     * obtained no earlier than the first get call.
     */
    public ConsultationViewModelProvider(a<MibevoInteractor> fetchMibevoDataUseCaseProvider, a<SignalRTimerManager> signalRTimerManagerProvider, a<SignalRHubHolder> signalRMessageSenderProvider, a<ReferralStateHolder> factoryProvider, a<AtomicBoolean> isFinishingProvider, a<AmplitudeTracker> amplitudeManagerProvider, a<JoinEventBuilder> joinEventBuilderProvider, a<DisconnectedEventBuilder> disconnectedEventBuilderProvider, a<ConnectionFailEventBuilder> connectionFailEventBuilderProvider, a<ConnectionErrorEventBuilder> connectionErrorEventBuilderProvider, a<CompositeDisposable> disposablesProvider) {
        this.fetchMibevoDataUseCaseProvider = fetchMibevoDataUseCaseProvider;
        this.signalRTimerManagerProvider = signalRTimerManagerProvider;
        this.signalRMessageSenderProvider = signalRMessageSenderProvider;
        this.factoryProvider = factoryProvider;
        this.isFinishingProvider = isFinishingProvider;
        this.amplitudeManagerProvider = amplitudeManagerProvider;
        this.joinEventBuilderProvider = joinEventBuilderProvider;
        this.disconnectedEventBuilderProvider = disconnectedEventBuilderProvider;
        this.connectionFailEventBuilderProvider = connectionFailEventBuilderProvider;
        this.connectionErrorEventBuilderProvider = connectionErrorEventBuilderProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        // The suppliers are read left to right in constructor parameter order. The constructor
        // null-checks each result, so a supplier that returns null fails here.
        return new ConsultationViewModel(this.fetchMibevoDataUseCaseProvider.get(), this.signalRTimerManagerProvider.get(), this.signalRMessageSenderProvider.get(), this.factoryProvider.get(), this.isFinishingProvider.get(), this.amplitudeManagerProvider.get(), this.joinEventBuilderProvider.get(), this.disconnectedEventBuilderProvider.get(), this.connectionFailEventBuilderProvider.get(), this.connectionErrorEventBuilderProvider.get(), this.disposablesProvider.get());
    }
}
