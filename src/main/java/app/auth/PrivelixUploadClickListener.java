/*
 * Starts the declaration upload when the done button is pressed. The picked file, its name, a MIME
 * type guessed from that name, the two captured flags and the family dependant id go into a
 * DeclarationForm. It is submitted on the IO scheduler, and the result reaches a
 * PrivelixResultObserver on the main thread. That observer is held in the activity's disposables.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.VerifyPrivelixActivity;

import app.booking2.CredentialsHolder;
import app.booking2.SubmitOnSubscribe;
import app.appointment.detail.DeclarationForm;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.net.URLConnection;

public final class PrivelixUploadClickListener implements View.OnClickListener {
	public final VerifyPrivelixActivity activity;
	public final boolean remember;
	public final boolean isGuardian;

	@Override
	public final void onClick(View view) {
		VerifyPrivelixActivity owner = this.activity;
		boolean remember = this.remember;
		boolean isGuardian = this.isGuardian;
		owner.hideKeyboard();
		String fileName = owner.uploadFilePicker.getPickedFileName();
		String mimeType = URLConnection.guessContentTypeFromName(fileName);
		// guessContentTypeFromName returns null for an extension it doesn't recognise. In that
		// case, or with no dependant id or file name, the click does nothing and no loader is
		// shown.
		if(owner.familyDependantId != null && fileName != null && mimeType != null) {
			owner.loaderManager.show(owner);
			CompositeDisposable disposables = owner.disposables;
			CredentialsHolder formHelper = owner.formHelper;
			File pickedFile = owner.uploadFilePicker.getPickedFile();
			String familyDependantId = owner.familyDependantId;
			DeclarationForm request = new DeclarationForm(pickedFile, fileName, mimeType, remember, isGuardian, familyDependantId);
			// These are set after construction, and wardId repeats the dependant id already given
			// to the constructor.
			request.title = "file";
			request.wardId = familyDependantId;
			SubmitOnSubscribe source = new SubmitOnSubscribe(formHelper, request, owner);
			io.reactivex.Maybe submit = new io.reactivex.internal.operators.maybe.MaybeCreate<>(source).subscribeOn(owner.schedulerProvider.getIoScheduler()).observeOn(owner.schedulerProvider.getMainScheduler());
			PrivelixResultObserver observer = new PrivelixResultObserver(owner, owner);
			submit.subscribe(observer);
			disposables.add(observer);
		}

	}

	public PrivelixUploadClickListener(VerifyPrivelixActivity activity, boolean remember, boolean isGuardian) {
		this.activity = activity;
		this.remember = remember;
		this.isGuardian = isGuardian;
	}
}
