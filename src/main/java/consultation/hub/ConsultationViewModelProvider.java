/*
 * Builds a new ConsultationViewModel on each get() call by taking one instance from each of eleven
 * injected providers. Holding Providers rather than instances defers resolving every dependency
 * until get() runs. The class implements the raw javax.inject.Provider, so get() returns Object
 * and callers must cast the result.
 */
package consultation.hub;

import com.syrolio.signalr.SignalRTimerManager;

import app.analytics.VideoDroppedEventBuilder;
import app.analytics.VideoConnectionErrorEventBuilder;
import app.analytics.VideoEndedEventBuilder;
import app.analytics.VideoParticipantJoinedEventBuilder;
import g.a.j1.mibevo.MibevoInteractor;
import app.appointment.detail.ReferralStateHolder;
import app.signalr.SignalRHubHolder;
import app.booking2.AmplitudeTracker;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

public final class ConsultationViewModelProvider implements Provider {
    public final Provider<AmplitudeTracker> amplitudeManagerProvider;
    public final Provider<VideoDroppedEventBuilder> connectionErrorEventBuilderProvider;
    public final Provider<VideoConnectionErrorEventBuilder> connectionFailEventBuilderProvider;
    public final Provider<VideoEndedEventBuilder> disconnectedEventBuilderProvider;
    public final Provider<CompositeDisposable> disposablesProvider;
    /**
     * Supplies the ReferralStateHolder passed as the view model's fourth constructor argument.
     */
    public final Provider<ReferralStateHolder> factoryProvider;
    public final Provider<MibevoInteractor> fetchMibevoDataUseCaseProvider;
    /**
     * Whether view models share one AtomicBoolean depends on how this provider is bound. The view
     * model resets whatever instance it receives to false.
     */
    public final Provider<AtomicBoolean> isFinishingProvider;
    public final Provider<VideoParticipantJoinedEventBuilder> joinEventBuilderProvider;
    public final Provider<SignalRHubHolder> signalRMessageSenderProvider;
    public final Provider<SignalRTimerManager> signalRTimerManagerProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until get().
     */
    public ConsultationViewModelProvider(Provider<MibevoInteractor> fetchMibevoDataUseCaseProvider, Provider<SignalRTimerManager> signalRTimerManagerProvider, Provider<SignalRHubHolder> signalRMessageSenderProvider, Provider<ReferralStateHolder> factoryProvider, Provider<AtomicBoolean> isFinishingProvider, Provider<AmplitudeTracker> amplitudeManagerProvider, Provider<VideoParticipantJoinedEventBuilder> joinEventBuilderProvider, Provider<VideoEndedEventBuilder> disconnectedEventBuilderProvider, Provider<VideoConnectionErrorEventBuilder> connectionFailEventBuilderProvider, Provider<VideoDroppedEventBuilder> connectionErrorEventBuilderProvider, Provider<CompositeDisposable> disposablesProvider) {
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
        // Every call invokes each provider once and builds a fresh view model. The eleven
        // arguments all have distinct types, so passing them in the wrong order would not compile.
        return new ConsultationViewModel(this.fetchMibevoDataUseCaseProvider.get(), this.signalRTimerManagerProvider.get(), this.signalRMessageSenderProvider.get(), this.factoryProvider.get(), this.isFinishingProvider.get(), this.amplitudeManagerProvider.get(), this.joinEventBuilderProvider.get(), this.disconnectedEventBuilderProvider.get(), this.connectionFailEventBuilderProvider.get(), this.connectionErrorEventBuilderProvider.get(), this.disposablesProvider.get());
    }
}
