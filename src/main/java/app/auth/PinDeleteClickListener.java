/*
 * Handles the lock screen's cancel/delete button, whose current label decides the action. With the
 * cancel label, it finishes the screen. With the delete label, it removes the last PIN digit,
 * unselects the matching indicator circle, and switches the label back to cancel once the PIN is
 * empty.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.LockActivity;

import app.fingerprint.PinFlowStep;

public final class PinDeleteClickListener implements View.OnClickListener {
   public final LockActivity activity;

   public PinDeleteClickListener(LockActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      LockActivity lock = this.activity;
      // Cancel: on the lock screen step, the hub is disconnected and the session (stored PIN too) cleared before
      // finishing.
      if(lock.cancelTextView.getText().equals(lock.cancelText)) {
         PinFlowStep step = lock.lockStep;
         PinFlowStep lockScreen = PinFlowStep.LOCK_SCREEN;
         if(step == lockScreen) {
            lock.pinStore.disconnect();
            lock.fingerprintSensor.clear();
         }

         lock.finish();
      }

      if(lock.cancelTextView.getText().equals(lock.deleteText)) {
         int length = lock.pinEntered.length();
         // The length before removal picks the circle: "123" unselects circleView3 and leaves
         // "12". A length above 4 unselects no circle but still loses a digit.
         switch(length) {
         case 1:
            lock.circleView1.setSelected(false);
            break;
         case 2:
            lock.circleView2.setSelected(false);
            break;
         case 3:
            lock.circleView3.setSelected(false);
            break;
         case 4:
            lock.circleView4.setSelected(false);
         }

         String pin = lock.pinEntered;
         lock.pinEntered = pin.substring(0, pin.length() - 1);
         boolean pinEmpty = false;
         if(lock.pinEntered.length() == 0) {
            pinEmpty = true;
         }

         if(pinEmpty) {
            lock.cancelTextView.setText(lock.cancelText);
         }
      }

   }
}
