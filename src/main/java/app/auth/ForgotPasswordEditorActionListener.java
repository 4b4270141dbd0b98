/*
 * Editor-action handler kept as one static instance. It always returns false, so the text view's
 * default action handling still runs.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syrolio.activities.authentication.ForgotPasswordActivity;

public final class ForgotPasswordEditorActionListener implements TextView.OnEditorActionListener {
   public static final ForgotPasswordEditorActionListener instance = new ForgotPasswordEditorActionListener();

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      int flag = ForgotPasswordActivity.defaultFlag;
      boolean isImeAction;
      // 3, 6 and 5 are the IME search, done and next actions; any other action falls through to
      // the key-down (action 0) check.
      if(actionId != 3 && actionId != 6 && actionId != 5) {
         isImeAction = false;
      } else {
         isImeAction = true;
      }

      if(!isImeAction && event != null && event.getAction() == 0) {
         event.getKeyCode();
      }

      return false;
   }
}
