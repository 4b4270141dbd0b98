/*
 * Builds a LivenessChallengesRepository for the dependency graph. On each get call, the factory
 * first pulls an IxsafenAPI and then a LivenessChallengesTransformer from their providers. It
 * passes both to SdkModule.provideLivenessChallengesRepository and returns the result only if it
 * is non-null. The static create method wires the module and the two providers together.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesRepository;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesTransformer;
import com.ixsafen.api.client.IxsafenAPI;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class SdkModule_ProvideLivenessChallengesRepositoryFactory implements Factory<LivenessChallengesRepository> {
    private final SdkModule module;
    private final Provider<LivenessChallengesTransformer> livenessChallengesTransformerProvider;
    private final Provider<IxsafenAPI> ixsafenAPIProvider;

    /**
     * The constructor takes the API provider before the transformer provider, which is the reverse
     * of the field order, and create forwards them in this same parameter order.
     */
    public SdkModule_ProvideLivenessChallengesRepositoryFactory(SdkModule module, Provider<IxsafenAPI> ixsafenAPIProvider, Provider<LivenessChallengesTransformer> livenessChallengesTransformerProvider) {
        this.module = module;
        this.ixsafenAPIProvider = ixsafenAPIProvider;
        this.livenessChallengesTransformerProvider = livenessChallengesTransformerProvider;
    }

    @Override // javax.inject.Provider
    public LivenessChallengesRepository get() {
        // Arguments are evaluated left to right, so the API provider is resolved before the
        // transformer provider. Both providers are asked again on every get, and no repository is
        // stored between calls.
        LivenessChallengesRepository provideLivenessChallengesRepository = this.module.provideLivenessChallengesRepository(this.ixsafenAPIProvider.get(), this.livenessChallengesTransformerProvider.get());
        Objects.requireNonNull(provideLivenessChallengesRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideLivenessChallengesRepository;
    }

    public static Factory<LivenessChallengesRepository> create(SdkModule module, Provider<IxsafenAPI> ixsafenAPIProvider, Provider<LivenessChallengesTransformer> livenessChallengesTransformerProvider) {
        return new SdkModule_ProvideLivenessChallengesRepositoryFactory(module, ixsafenAPIProvider, livenessChallengesTransformerProvider);
    }
}
