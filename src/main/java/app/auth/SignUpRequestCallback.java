/*
 * Result callback for the one-time code request from SignUpActivity. Both paths release the loader
 * dialog first. An error, a null result or an unsuccessful result then shows the general server
 * error, while a successful result does nothing more.
 */
package app.auth;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

public class SignUpRequestCallback implements ResponseCallback {
   public final SignUpActivity activity;

   public SignUpRequestCallback(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(String message) {
      BaseActivity signUp = this.activity;
      int flag = SignUpActivity.DEFAULT_VALUE;
      signUp.loaderManager.releaseDialog();
      this.activity.showGeneralServerError();
   }

   @Override
   public void onResponse(Object value) {
      DcaResponseResult result = (DcaResponseResult)value;
      BaseActivity signUp = this.activity;
      int flag = SignUpActivity.DEFAULT_VALUE;
      signUp.loaderManager.releaseDialog();
      if(result == null || !result.isSuccess()) {
         this.activity.showGeneralServerError();
      }

   }
}
