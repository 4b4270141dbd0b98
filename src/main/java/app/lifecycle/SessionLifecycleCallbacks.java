package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.syrolio.activities.authentication.LockActivity;
import com.syrolio.activities.authentication.LoginActivity;
import com.syrolio.activities.signup.ActivationActivity;
import com.syrolio.activities.startup.SplashActivity;
import com.syrolio.activities.startup.WelcomeActivity;
import com.syrolio.activities.mibevo.ConsultationActivity;
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity;

import app.appointment.detail.AppointmentDefaults;
import app.booking2.CobrandingSettingsLoader;
import app.booking2.SignUpSession;
import app.signalr.NotificationHubManager;

import kotlin.text.StringsKt;

import java.util.Objects;

/**
 * Counts resumed activities to tell when the app has left the foreground. It arms the background
 * timer and the notification job, and on return it can send the user to the login or welcome
 * screen.
 */
public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
   /**
    * Goes up at once on every resume and down 500 ms after every pause. Zero means no activity
    * resumed within that window.
    */
   public int startedActivityCount;
   public final CobrandingSettingsLoader coBrandingManager;
   public final BackgroundChecker backgroundChecker;
   public final NotificationHubManager signalrManager;
   /**
    * While true, the notification job is not started when the last activity pauses.
    */
   public static boolean skipLoginCheck = false;
   /**
    * Set back to true on every resume, so clearing it skips the login check for the next resume
    * only.
    */
   public static boolean shouldCheckLogin = true;
   public final SignUpSession loginManager;

   /**
    * Forces the login check on the next resumed activity.
    */
   public boolean pendingLoginCheck;

   public SessionLifecycleCallbacks(BackgroundChecker appInBackgroundChecker, NotificationHubManager signalrManager, SignUpSession loginManager, CobrandingSettingsLoader coBrandingManager) {
      super();
      this.backgroundChecker = appInBackgroundChecker;
      this.signalrManager = signalrManager;
      this.loginManager = loginManager;
      this.coBrandingManager = coBrandingManager;
   }

   @Override
   public void onActivityPaused(Activity activity) {
      activity.getLocalClassName();
      long PAUSE_TIME = 500L;
      // The decrement is delayed so that, when one activity pauses and another resumes, the count
      // never reaches zero. For example, it goes 1 → 2 on resume, then back to 1 after 500 ms.
      new Handler().postDelayed(new Runnable() {
         @Override
         public final void run() {
            boolean isLastActivity = (--SessionLifecycleCallbacks.this.startedActivityCount == 0);

            // The delay gives another activity the time to resume
            // before the app is treated as left.
            if (isLastActivity) {
               // schedule the background runnable to run after the refresh timeout.
               BackgroundChecker backgroundChecker = SessionLifecycleCallbacks.this.backgroundChecker;
               // postDelayed takes milliseconds, so refreshTimeoutMillis is used here as a
               // millisecond delay.
               BackgroundChecker.handler.postDelayed(backgroundChecker.backgroundRunnable, AppointmentDefaults.refreshTimeoutMillis);
               if (!SessionLifecycleCallbacks.skipLoginCheck) {
                  SessionLifecycleCallbacks.this.signalrManager.startJob();
               }
            }
         }
      }, PAUSE_TIME); // delay to know if an activity paused and another started.
   }

   @Override
   public void onActivityResumed(Activity activity) {
      activity.getLocalClassName();

      // pendingLoginCheck forces the check. Otherwise the app must have had no resumed activity,
      // and shouldCheckLogin must be set. When isSecure() is true, the check also waits until the
      // background timer has fired.
      if (this.pendingLoginCheck || ((this.startedActivityCount == 0) && SessionLifecycleCallbacks.shouldCheckLogin && !(backgroundChecker.appSettings.isSecure() && !BackgroundChecker.isInBackground))) {
         String simpleName = activity.getClass().getSimpleName();
         // Screens are matched by simple class name, ignoring case. A class with the same simple
         // name in another package is exempt as well.
         if (    // check if already in the login screen
                 (!StringsKt.equals(simpleName, WelcomeActivity.class.getSimpleName(), true))
                         && (!StringsKt.equals(simpleName, LoginActivity.class.getSimpleName(), true))
                         // if already in the lock screen
                         && (!StringsKt.equals(simpleName, LockActivity.class.getSimpleName(), true))
                         // if already in the Splash screen
                         && (!StringsKt.equals(simpleName, SplashActivity.class.getSimpleName(), true))
                         && (!StringsKt.equals(simpleName, IxsafenActivity.class.getSimpleName(), true))
                         && (!StringsKt.equals(simpleName, CaptureActivity.class.getSimpleName(), true))
                         // if already in the ConsultationActivity screen
                         && (!StringsKt.equals(simpleName, ConsultationActivity.class.getSimpleName(), true))
                         && (!StringsKt.equals(simpleName, ActivationActivity.class.getSimpleName(), true))
         ) {
            activity.getLocalClassName();
            // The session is refreshed before the login or welcome screen opens.
            this.loginManager.refresh();
            NavigationKt.openLoginOrWelcome(activity, this.coBrandingManager, false, false);
         }

      }
      // In any case increment the counter.
      this.startedActivityCount++;
      SessionLifecycleCallbacks.shouldCheckLogin = true;

      // Regardless of whether login is required or not
      // clear the flag which decides whether the application
      // has been in the background for too long.
      BackgroundChecker backgroundChecker = this.backgroundChecker;
      Objects.requireNonNull(backgroundChecker);
      BackgroundChecker.isInBackground = false;
      // The app is in the foreground again, so the pending background runnable is removed.
      BackgroundChecker.handler.removeCallbacks(backgroundChecker.backgroundRunnable);

      // Cleared after one resume, so a forced check applies to a single resume.
      if (this.pendingLoginCheck) {
         this.pendingLoginCheck = false;
      }
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle instance) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
   }

   @Override
   public void onActivityStopped(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }
}
