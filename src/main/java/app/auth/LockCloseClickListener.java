package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.LockActivity;

public final class LockCloseClickListener implements View.OnClickListener {
   public final LockActivity activity;

   public LockCloseClickListener(LockActivity activity) {
      this.activity = activity;
   }

   /**
    * Finishes first, then cancels the sensor and clears the PIN; finish() does not stop the rest
    * of this method.
    */
   @Override
   public final void onClick(View view) {
      LockActivity lock = this.activity;
      lock.finish();
      lock.sensor.cancel();
      lock.pinStore.clear();
   }
}
