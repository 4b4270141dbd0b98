/*
 * Supplies the IxsafenAPI instance to the dependency graph by calling SdkModule.provideIxsafenAPI
 * on every get call and rejecting a null result with a NullPointerException.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.api.client.IxsafenAPI;
import dagger.internal.Factory;

import java.util.Objects;

public final class SdkModule_ProvideIxsafenAPIFactory implements Factory<IxsafenAPI> {
    private final SdkModule module;

    public SdkModule_ProvideIxsafenAPIFactory(SdkModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public IxsafenAPI get() {
        // Nothing is cached here, so any reuse of one client instance is up to the module method.
        IxsafenAPI provideIxsafenAPI = this.module.provideIxsafenAPI();
        Objects.requireNonNull(provideIxsafenAPI, "Cannot return null from a non-@Nullable @Provides method");
        return provideIxsafenAPI;
    }

    public static Factory<IxsafenAPI> create(SdkModule module) {
        return new SdkModule_ProvideIxsafenAPIFactory(module);
    }
}
