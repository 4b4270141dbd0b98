/*
 * Uploads the file picked on the identity screen. The click hides the keyboard and derives a
 * content type from the picked file's name; only when both the name and the type are known does it
 * show the loader and start the upload. The upload is a Maybe built on ResultSource, subscribed on
 * the IO scheduler and observed on the main one. VerifyIdentityObserver receives the result and is
 * added to the activity's disposables.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.VerifyIdentity;

import api.network.ApiConstants;
import app.appointment.detail.DownloadedFile;
import app.booking2.CredentialsHolder;
import app.booking2.ResultSource;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.net.URLConnection;
import java.util.Objects;

public final class IdentityUploadClickListener implements View.OnClickListener {
   public final VerifyIdentity activity;

   public IdentityUploadClickListener(VerifyIdentity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      VerifyIdentity identity = this.activity;
      identity.hideKeyboard();
      String fileName = identity.uploadFilePicker.getPickedFileName();
      // The type comes from the extension; for example, "id.pdf" gives "application/pdf". An
      // unrecognised extension gives null, and then nothing is uploaded.
      String fileType = URLConnection.guessContentTypeFromName(fileName);
      if(fileName != null && fileType != null) {
         identity.loaderManager.show(identity);
         CompositeDisposable disposables = identity.disposables;
         CredentialsHolder holder = identity.formHelper;
         File file = identity.uploadFilePicker.getPickedFile();
         Objects.requireNonNull(holder);
         DownloadedFile upload = new DownloadedFile(file, fileName, fileType);
         upload.url = ApiConstants.uploadFileParam;
         ResultSource source = new ResultSource(holder, upload, identity);
         io.reactivex.Maybe uploadRequest = new io.reactivex.internal.operators.maybe.MaybeCreate<>(source).subscribeOn(identity.schedulerProvider.getIoScheduler()).observeOn(identity.schedulerProvider.getMainScheduler());
         VerifyIdentityObserver observer = new VerifyIdentityObserver(identity, identity);
         uploadRequest.subscribe(observer);
         disposables.add(observer);
      }

   }
}
