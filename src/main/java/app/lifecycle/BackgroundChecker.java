/*
 * Marks the app as having been in the background once its runnable fires. One static Handler and
 * one static flag are shared by every instance. The injected settings are kept for callers to
 * read.
 */
package app.lifecycle;

import android.os.Handler;

import app.appointment.detail.AppointmentDefaults;
import app.booking2.FingerprintGateway;

public class BackgroundChecker {
   public final FingerprintGateway appSettings;
   /**
    * A no-argument Handler binds to the looper of the thread that first loads this class, so
    * posted runnables run on that thread.
    */
   public static Handler handler = new Handler();
   public static boolean isInBackground = false;
   /**
    * Callback to be run after an amount of time has elapsed.
    */
   public Runnable backgroundRunnable = new Runnable() {
      @Override
      public void run() {
         BackgroundChecker.isInBackground = true;
         long timeoutSeconds = AppointmentDefaults.refreshTimeoutMillis / 1000L;
      }
   };

   public BackgroundChecker(FingerprintGateway appSettings) {
      super();
      this.appSettings = appSettings;
   }
}
