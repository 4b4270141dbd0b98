/*
 * Dagger factory that obtains a LivenessChallengesDrawer from SdkModule, which needs no
 * dependencies for it, and rejects a null result.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesDrawer;
import dagger.internal.Factory;

import java.util.Objects;

public final class SdkModule_ProvideLivenessChallengesDrawerFactory implements Factory<LivenessChallengesDrawer> {
  private final SdkModule module;

  public SdkModule_ProvideLivenessChallengesDrawerFactory(SdkModule module) {
    this.module = module;
  }

  /**
   * With no providers involved, each call depends only on what the module method returns.
   */
  @Override
  public LivenessChallengesDrawer get() {
    LivenessChallengesDrawer drawer = module.provideLivenessChallengesDrawer();
    Objects.requireNonNull(drawer, "Cannot return null from a non-@Nullable @Provides method");
    return drawer;
  }

  public static Factory<LivenessChallengesDrawer> create(SdkModule module) {
    return new SdkModule_ProvideLivenessChallengesDrawerFactory(module);
  }
}
