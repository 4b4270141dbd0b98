/*
 * Re-checks the declaration form on each click. If the toggle is ticked, a file is selected and
 * the picker reports no error, the done button is shown and wired to a new upload listener.
 * Otherwise the toggle is unticked and the button hidden.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.VerifyPrivelixActivity;

public final class PrivelixCheckClickListener implements View.OnClickListener {
	public final VerifyPrivelixActivity activity;

	@Override
	public final void onClick(View view) {
		VerifyPrivelixActivity owner = this.activity;
		// This is set before the test, so the documentChecked term in the condition always holds
		// here.
		owner.documentChecked = true;
		if(owner.acceptDeclarationToggle.isChecked()
		&& owner.validator.isNotEmpty(owner.uploadFilePicker.getSelectedValue()) && !owner.uploadFilePicker.hasError
		&& owner.documentChecked) {
			owner.doneButton.setVisibility(View.VISIBLE);
			boolean remember = owner.bookingAccepted;
			boolean documentChecked = owner.documentChecked;
			// Each pass builds a new listener that captures bookingAccepted and documentChecked as
			// they are now; later changes to those fields don't reach it.
			owner.doneButton
			.setOnClickListener(new PrivelixUploadClickListener(owner, remember, documentChecked));
		} else {
			owner.acceptDeclarationToggle.setChecked(false);
			owner.doneButton.setVisibility(View.GONE);
		}
	}

	public PrivelixCheckClickListener(VerifyPrivelixActivity activity) {
		this.activity = activity;
	}
}
