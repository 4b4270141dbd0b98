package app.auth;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

/**
 * Result of the one-time access code request of the voucher sign-up: hides the loader and shows
 * the general error unless the request succeeded.
 */
public class OtpRequestCallback implements ResponseCallback {
   public final SignUpActivity2 activity;

   public OtpRequestCallback(SignUpActivity2 activity) {
      this.activity = activity;
   }

   @Override
   public void onError(String message) {
      BaseActivity signUp = this.activity;
      signUp.loaderManager.releaseDialog();
      this.activity.showGeneralServerError();
   }

   @Override
   public void onResponse(Object value) {
      DcaResponseResult result = (DcaResponseResult)value;
      BaseActivity signUp = this.activity;
      signUp.loaderManager.releaseDialog();
      if(result == null || !result.isSuccess()) {
         this.activity.showGeneralServerError();
      }
   }
}
