/*
 * Dagger factory that builds a BarcodeDetector on each get() by resolving ImageUtils from its
 * provider and passing it to SdkModule.provideBarcodeDetector. A null result from the module is
 * turned into a NullPointerException with a fixed message, so get() never returns null.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.barcode.BarcodeDetector;
import com.ixsafen.android.sdk.capture.utils.ImageUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

public final class SdkModule_ProvideBarcodeDetectorFactory implements Factory<BarcodeDetector> {
  private final SdkModule module;

  private final Provider<ImageUtils> imageUtilsProvider;

  public SdkModule_ProvideBarcodeDetectorFactory(SdkModule module, Provider<ImageUtils> imageUtilsProvider) {
    this.module = module;
    this.imageUtilsProvider = imageUtilsProvider;
  }

  @Override
  public BarcodeDetector get() {
    BarcodeDetector detector = module.provideBarcodeDetector(imageUtilsProvider.get());
    Objects.requireNonNull(detector, "Cannot return null from a non-@Nullable @Provides method");
    return detector;
  }

  /**
   * Only wraps the arguments in a new factory; nothing is resolved until get().
   */
  public static Factory<BarcodeDetector> create(SdkModule module, Provider<ImageUtils> imageUtilsProvider) {
    return new SdkModule_ProvideBarcodeDetectorFactory(module, imageUtilsProvider);
  }
}
