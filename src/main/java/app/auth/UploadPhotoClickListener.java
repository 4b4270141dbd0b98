/*
 * Uploads the photo picked on the add-profile-photo screen. It shows the loader, then gathers the
 * file, its name, a MIME type guessed from the name, and the image dimensions. These go to a
 * PhotoUploadSource run on the IO scheduler, and a PhotoUploadCallback, held in the activity's
 * disposables, gets the result on the main thread.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.AddProfilePhoto;
import com.syrolio.webservice.entities.DcaPhotoDimensions;

import app.appointment.binding.PhotoUtils;
import app.booking2.CredentialsHolder;
import app.booking2.PhotoUploadSource;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.net.URLConnection;

public final class UploadPhotoClickListener implements View.OnClickListener {
	public final AddProfilePhoto activity;

	@Override
	public final void onClick(View view) {
		AddProfilePhoto owner = this.activity;
		owner.hideKeyboard();
		// The loader is shown before the inputs are read, and none of them is checked here.
		owner.loaderManager.show(owner);
		File photoFile = owner.uploadFilePicker.getPickedFile();
		String photoFileName = owner.uploadFilePicker.getPickedFileName();
		String photoMimeType = URLConnection.guessContentTypeFromName(photoFileName);
		// Dimensions are taken from the file together with the picker's URI.
		DcaPhotoDimensions photoDimensions = PhotoUtils.getPhotoDimensions(photoFile, owner, owner.uploadFilePicker.getUri());
		CompositeDisposable disposables = owner.disposables;
		CredentialsHolder presenter = owner.presenter;
		PhotoUploadSource source = new PhotoUploadSource(presenter, photoFile, photoFileName, photoMimeType, photoDimensions);
		io.reactivex.Maybe upload = new io.reactivex.internal.operators.maybe.MaybeCreate<>(source).subscribeOn(owner.schedulerProvider.getIoScheduler()).observeOn(owner.schedulerProvider.getMainScheduler());
		PhotoUploadCallback callback = new PhotoUploadCallback(owner, owner);
		upload.subscribe(callback);
		disposables.add(callback);
	}

	public UploadPhotoClickListener(AddProfilePhoto activity) {
		this.activity = activity;
	}
}
