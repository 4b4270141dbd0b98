/*
 * Reacts to a one-shot event that asks for the fingerprint dialog on the lock screen, and acts
 * only when the unhandled content is true. It builds the dialog message around the app's name and
 * stores the security manager's CryptoObject on the activity. It then registers a
 * FingerprintDialogLayoutListener carrying that message as a global layout listener on the PIN
 * layout.
 */
package app.auth;

import com.syrolio.activities.authentication.LockActivity;
import com.perkbox.medical.R;

import app.appointment.detail.Event;
import app.lifecycle.NavigationKt;

public final class LockFingerprintLayoutObserver implements androidx.lifecycle.Observer {
   public final LockActivity activity;

   public LockFingerprintLayoutObserver(LockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      LockActivity lock = this.activity;
      Event event = (Event)value;
      if(NavigationKt.isNonNullAndTrue((Boolean)event.getContentIfNotHandled())) {
         // The app name is looked up by the resource name "app_name" at run time, not through a
         // generated id.
         String appName = lock.getResources().getText(lock.getResources().getIdentifier("app_name", "string", lock.getPackageName())).toString();
         String message = lock.getResources().getString(R.string.dialog_fingerprint_message1) + " " + appName + " "
               + lock.getResources().getString(R.string.dialog_fingerprint_message2);
         androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject cryptoObject = lock.lockViewModel.securityManager.getCryptoObject();
         lock.fingerprintPrompt = cryptoObject;
         lock.pinLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FingerprintDialogLayoutListener(lock, message));
      }

   }
}
