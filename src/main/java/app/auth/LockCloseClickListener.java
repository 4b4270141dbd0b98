package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.LockActivity;

public final class LockCloseClickListener implements View.OnClickListener {
   public final LockActivity activity;

   public LockCloseClickListener(LockActivity activity) {
      this.activity = activity;
   }

   /**
    * Finishes first, then disconnects the hub and clears the session (stored PIN too); finish() does not stop the rest
    * of this method.
    */
   @Override
   public final void onClick(View view) {
      LockActivity lock = this.activity;
      lock.finish();
      lock.pinStore.disconnect();
      lock.fingerprintSensor.clear();
   }
}
