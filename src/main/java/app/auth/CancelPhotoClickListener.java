/*
 * Closes the profile photo screen without uploading: a click hides the soft keyboard first, then
 * finishes the owning activity.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.AddProfilePhoto;

public final class CancelPhotoClickListener implements View.OnClickListener {
	public final AddProfilePhoto activity;

	@Override
	public final void onClick(View view) {
		AddProfilePhoto owner = activity;
		owner.hideKeyboard();
		owner.finish();
	}

	public CancelPhotoClickListener(AddProfilePhoto activity) {
		this.activity = activity;
	}
}
