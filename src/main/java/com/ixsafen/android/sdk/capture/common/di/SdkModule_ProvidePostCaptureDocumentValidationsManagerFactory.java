/*
 * Hands out a PostCaptureDocumentValidationsManager by calling
 * SdkModule.providePostCaptureDocumentValidationsManager, which takes no arguments. get invokes it
 * on every call and throws a NullPointerException if it returns null.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.validation.PostCaptureDocumentValidationsManager;
import dagger.internal.Factory;

import java.util.Objects;

public final class SdkModule_ProvidePostCaptureDocumentValidationsManagerFactory implements Factory<PostCaptureDocumentValidationsManager> {
    private final SdkModule module;

    public SdkModule_ProvidePostCaptureDocumentValidationsManagerFactory(SdkModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public PostCaptureDocumentValidationsManager get() {
        // No providers are consulted, since the module method has no parameters, and no instance
        // is kept between calls.
        PostCaptureDocumentValidationsManager providePostCaptureDocumentValidationsManager = this.module.providePostCaptureDocumentValidationsManager();
        Objects.requireNonNull(providePostCaptureDocumentValidationsManager, "Cannot return null from a non-@Nullable @Provides method");
        return providePostCaptureDocumentValidationsManager;
    }

    public static Factory<PostCaptureDocumentValidationsManager> create(SdkModule module) {
        return new SdkModule_ProvidePostCaptureDocumentValidationsManagerFactory(module);
    }
}
