/*
 * Supplies a RealTimeDocumentValidationsManager from the parameterless
 * SdkModule.provideRealTimeDocumentValidationsManager. It repeats the module call on each get and
 * rejects a null result with a NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.validation.RealTimeDocumentValidationsManager;
import dagger.internal.Factory;

import java.util.Objects;

public final class SdkModule_ProvideRealTimeDocumentValidationsManagerFactory implements Factory<RealTimeDocumentValidationsManager> {
    private final SdkModule module;

    public SdkModule_ProvideRealTimeDocumentValidationsManagerFactory(SdkModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public RealTimeDocumentValidationsManager get() {
        // Results are not memoised, so two get calls yield the same object only if the module
        // method returns one.
        RealTimeDocumentValidationsManager provideRealTimeDocumentValidationsManager = this.module.provideRealTimeDocumentValidationsManager();
        Objects.requireNonNull(provideRealTimeDocumentValidationsManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideRealTimeDocumentValidationsManager;
    }

    /**
     * Static entry point that wraps the module; the returned factory keeps that module reference
     * for all later get calls.
     */
    public static Factory<RealTimeDocumentValidationsManager> create(SdkModule module) {
        return new SdkModule_ProvideRealTimeDocumentValidationsManagerFactory(module);
    }
}
