/*
 * Provides the OnDeviceValidationTransformer by combining a NativeDetector and a BarcodeDetector
 * through SdkModule.provideOnDeviceValidationMapper. Each get resolves the native detector
 * provider before the barcode detector provider. It then checks the module's result for null
 * before returning it.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.barcode.BarcodeDetector;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.validation.OnDeviceValidationTransformer;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class SdkModule_ProvideOnDeviceValidationMapperFactory implements Factory<OnDeviceValidationTransformer> {
    private final SdkModule module;
    private final Provider<BarcodeDetector> barcodeDetectorProvider;
    private final Provider<NativeDetector> nativeDetectorProvider;

    /**
     * The native detector provider precedes the barcode provider in the parameter list, though the
     * fields are declared the other way round.
     */
    public SdkModule_ProvideOnDeviceValidationMapperFactory(SdkModule module, Provider<NativeDetector> nativeDetectorProvider, Provider<BarcodeDetector> barcodeDetectorProvider) {
        this.module = module;
        this.nativeDetectorProvider = nativeDetectorProvider;
        this.barcodeDetectorProvider = barcodeDetectorProvider;
    }

    @Override // javax.inject.Provider
    public OnDeviceValidationTransformer get() {
        // Both detectors are fetched on every call, so each transformer gets whatever instances
        // those providers return at that moment.
        OnDeviceValidationTransformer provideOnDeviceValidationMapper = this.module.provideOnDeviceValidationMapper(this.nativeDetectorProvider.get(), this.barcodeDetectorProvider.get());
        Objects.requireNonNull(provideOnDeviceValidationMapper, "Cannot return null from a non-@Nullable @Provides method");
        return provideOnDeviceValidationMapper;
    }

    public static Factory<OnDeviceValidationTransformer> create(SdkModule module, Provider<NativeDetector> nativeDetectorProvider, Provider<BarcodeDetector> barcodeDetectorProvider) {
        return new SdkModule_ProvideOnDeviceValidationMapperFactory(module, nativeDetectorProvider, barcodeDetectorProvider);
    }
}
