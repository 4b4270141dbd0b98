package app.auth;

import com.syrolio.activities.authentication.LockActivity;

import app.functional.VoidAction;

public final class LockDialogCancelAction implements VoidAction {
   public final FingerprintDialogLayoutListener activity;

   public LockDialogCancelAction(FingerprintDialogLayoutListener activity) {
      this.activity = activity;
   }

   @Override
   public final void invoke() {
      FingerprintDialogLayoutListener listener = this.activity;
      LockActivity lock = listener.activity;
      // When fingerprint use is allowed only the dialog closes; otherwise the hub is disconnected,
      // the session (stored PIN too) cleared and the lock screen finished.
      if(lock.fingerprintAllowed) {
         lock.dialog.dismiss();
      } else {
         lock.pinStore.disconnect();
         listener.activity.fingerprintSensor.clear();
         listener.activity.finish();
      }
   }
}
