/*
 * Sets the lock screen's mode from a one-shot event. If the unhandled content is true, fingerprint
 * use is allowed; otherwise it is disallowed. The flag is stored on the activity for other
 * listeners, such as the dialog cancel action, to read, and the close button, the keyboard and the
 * dialog button text all follow it.
 */
package app.auth;

import com.syrolio.activities.authentication.LockActivity;
import com.perkbox.medical.R;

import app.appointment.detail.Event;
import app.lifecycle.NavigationKt;

public final class LockFingerprintObserver implements androidx.lifecycle.Observer {
   public final LockActivity activity;

   public LockFingerprintObserver(LockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      LockActivity lock = this.activity;
      Event event = (Event)value;
      lock.fingerprintAllowed = NavigationKt.isNonNullAndTrue((Boolean)event.getContentIfNotHandled());
      if(lock.fingerprintAllowed) {
         lock.closeButton.setVisibility(0);
         lock.logoLayout.setVisibility(0);
         lock.keyboardLayout.setVisibility(0);
         lock.fingerprintButtonText = lock.getResources().getString(R.string.dialog_fingerprint_use_pin_btn);
      } else {
         // 4 is View.INVISIBLE, so the close button and keyboard keep their space but are hidden;
         // the logo stays visible (0) in both branches.
         lock.closeButton.setVisibility(4);
         lock.logoLayout.setVisibility(0);
         lock.keyboardLayout.setVisibility(4);
         lock.fingerprintButtonText = lock.getResources().getString(R.string.dialog_fingerprint_cancel_btn);
      }

   }
}
