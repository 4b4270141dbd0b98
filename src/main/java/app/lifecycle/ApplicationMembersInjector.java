/*
 * Fills the dependency fields of DcaApplication from nine javax.inject Providers. The constructor
 * or create only captures the providers. Later, injectMembers pulls one value from each provider
 * and passes it to a static setter that writes straight into the application's field. The Android
 * injector is the exception: it goes through dagger.android's own
 * DaggerApplication_MembersInjector. The static setters can also be called one at a time with a
 * ready value. No provider is read before injectMembers runs, so a get() that throws there stops
 * injection and leaves the later fields unset.
 */
package app.lifecycle;

import com.syrolio.DcaApplication;

import app.booking2.EmptyMarker;
import app.booking2.PromoBannerStore;
import app.booking2.SignUpSession;
import app.appointment.detail.ErrorHandlerDelegate;
import analytics.braze.BrazeLifecycleListener;
import app.patientapi.ProgressDialogManager;
import app.signalr.NotificationHubManager;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ApplicationMembersInjector implements MembersInjector<DcaApplication> {
  /**
   * Providers are kept rather than resolved here, so each value is fetched only when injectMembers
   * runs. Whether that value is a fresh or a shared instance is decided by the binding behind each
   * Provider, not by this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EmptyMarker> flavorManagerProvider;

  private final Provider<SignUpSession> loginManagerProvider;

  private final Provider<NotificationHubManager> signalrManagerProvider;

  private final Provider<ProgressDialogManager> loaderManagerProvider;

  private final Provider<PromoBannerStore> sharedPrefManagerProvider;

  private final Provider<ErrorHandlerDelegate> rxErrorHandlerProvider;

  private final Provider<SessionLifecycleCallbacks> activityLifecycleListenerProvider;

  private final Provider<BrazeLifecycleListener> brazeLifecycleCallbackListenerProvider;

  /**
   * Only stores the nine providers and calls none of them, so building this injector creates none
   * of the injected objects.
   */
  public ApplicationMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EmptyMarker> flavorManagerProvider,
      Provider<SignUpSession> loginManagerProvider,
      Provider<NotificationHubManager> signalrManagerProvider,
      Provider<ProgressDialogManager> loaderManagerProvider,
      Provider<PromoBannerStore> sharedPrefManagerProvider,
      Provider<ErrorHandlerDelegate> rxErrorHandlerProvider,
      Provider<SessionLifecycleCallbacks> activityLifecycleListenerProvider,
      Provider<BrazeLifecycleListener> brazeLifecycleCallbackListenerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.flavorManagerProvider = flavorManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.signalrManagerProvider = signalrManagerProvider;
    this.loaderManagerProvider = loaderManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.brazeLifecycleCallbackListenerProvider = brazeLifecycleCallbackListenerProvider;
  }

  /**
   * Static factory that forwards every provider to the constructor in the same order and returns
   * the result typed as the MembersInjector interface.
   */
  public static MembersInjector<DcaApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EmptyMarker> flavorManagerProvider,
      Provider<SignUpSession> loginManagerProvider,
      Provider<NotificationHubManager> signalrManagerProvider,
      Provider<ProgressDialogManager> loaderManagerProvider,
      Provider<PromoBannerStore> sharedPrefManagerProvider,
      Provider<ErrorHandlerDelegate> rxErrorHandlerProvider,
      Provider<SessionLifecycleCallbacks> activityLifecycleListenerProvider,
      Provider<BrazeLifecycleListener> brazeLifecycleCallbackListenerProvider) {
    return new ApplicationMembersInjector(androidInjectorProvider, flavorManagerProvider, loginManagerProvider, signalrManagerProvider, loaderManagerProvider, sharedPrefManagerProvider, rxErrorHandlerProvider, activityLifecycleListenerProvider, brazeLifecycleCallbackListenerProvider);
  }

  /**
   * Assigns the field directly. Because DcaApplication lives in another package, its field must be
   * public for this to compile. No null check is made, and any earlier value is overwritten. The
   * other static setters below follow the same pattern.
   */
  public static void injectActivityLifecycleListener(DcaApplication instance,
      SessionLifecycleCallbacks activityLifecycleListener) {
    instance.activityLifecycleListener = activityLifecycleListener;
  }

  public static void injectBrazeLifecycleCallbackListener(DcaApplication instance,
      BrazeLifecycleListener brazeLifecycleCallbackListener) {
    instance.brazeLifecycleCallbackListener = brazeLifecycleCallbackListener;
  }

  public static void injectFlavorManager(DcaApplication instance, EmptyMarker flavorManager) {
    instance.flavorManager = flavorManager;
  }

  public static void injectLoaderManager(DcaApplication instance,
      ProgressDialogManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectLoginManager(DcaApplication instance, SignUpSession loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectRxErrorHandler(DcaApplication instance,
      ErrorHandlerDelegate rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectSharedPrefManager(DcaApplication instance,
      PromoBannerStore sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectSignalrManager(DcaApplication instance,
      NotificationHubManager signalrManager) {
    instance.signalrManager = signalrManager;
  }

  /**
   * Sets the Android injector first, then the eight other fields in a fixed order, querying each
   * provider once per call. Calling this twice on one instance replaces every field with the
   * results of a second round of get() calls.
   */
  @Override
  public void injectMembers(DcaApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFlavorManager(instance, flavorManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectSignalrManager(instance, signalrManagerProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    injectBrazeLifecycleCallbackListener(instance, brazeLifecycleCallbackListenerProvider.get());
  }
}
