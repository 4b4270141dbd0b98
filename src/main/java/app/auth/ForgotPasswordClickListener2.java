/*
 * Click handler kept as one shared static instance; onClick only reads
 * ForgotPasswordActivity.defaultFlag into a local and takes no other action.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.ForgotPasswordActivity;

public final class ForgotPasswordClickListener2 implements View.OnClickListener {
   public static final ForgotPasswordClickListener2 instance = new ForgotPasswordClickListener2();

   @Override
   public final void onClick(View view) {
      int flag = ForgotPasswordActivity.defaultFlag;
   }
}
