/*
 * Handles the profile photo upload result, releasing the loader dialog first. On success, the
 * picked image's Uri is returned to the caller as RESULT_OK (-1) and the screen finishes. A result
 * carrying errors shows them on the file picker, and any other failure shows the general server
 * error.
 */
package app.auth;

import android.content.Intent;

import com.syrolio.activities.authentication.AddProfilePhoto;
import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class PhotoUploadCallback extends SingleViewObserver {
   public final AddProfilePhoto photoActivity;

   public PhotoUploadCallback(AddProfilePhoto photoActivity, ErrorHandlingView view) {
      super(view);
      this.photoActivity = photoActivity;
   }

   @Override
   public void onValue(Object value) {
      DcaResponseResult result = (DcaResponseResult)value;
      BaseActivity activity = this.photoActivity;
      int flag = AddProfilePhoto.defaultFlag;
      activity.loaderManager.releaseDialog();
      if(result.isSuccess()) {
         Intent data = new Intent();
         data.setData(this.photoActivity.uploadFilePicker.getUri());
         this.photoActivity.setResult(-1, data);
         this.photoActivity.finish();
      } else if(result.getErrors() != null) {
         this.photoActivity.uploadFilePicker.showValidationErrors(result);
      } else {
         this.photoActivity.showGeneralServerError();
      }

   }
}
