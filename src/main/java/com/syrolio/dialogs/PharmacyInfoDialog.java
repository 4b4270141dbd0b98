/*
 * A dialog fragment that builds a plain Dialog from the dialog_pharmacy_info layout, using the
 * context saved in onAttach, and fills its text from a string resource. Each of its three buttons
 * gets a listener that receives this fragment: pick again and close go to the two dismiss
 * listeners, continue goes to FaxDeliveryClickListener.
 */
package com.syrolio.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import app.dialog.PharmacyInfoDismissClickListener;
import app.dialog.PharmacyInfoDismissClickListenerAlt;
import app.dialog.FaxDeliveryClickListener;

public class PharmacyInfoDialog extends DialogFragment {
	public Context context;
	public Dialog dialog;
	public ImageButton closeButton;
	public ContentTextView contentTextView;

	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		// onCreateDialog needs this context, and the fragment lifecycle attaches the fragment
		// before it creates the dialog.
		this.context = context;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		dialog = new Dialog(context);
		// Replaces the window's default background, so only what the layout itself draws is
		// visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_pharmacy_info);

		closeButton = (ImageButton) dialog.findViewById(R.id.pharmacy_info_dialog_close_button);

		contentTextView = (ContentTextView)dialog.findViewById(R.id.pharmacy_info_content_text_view);
		contentTextView.setText(getString(R.string.pharmacy_info_dialog_content_text));

		dialog.findViewById(R.id.pharmacy_info_pick_again_button).setOnClickListener(new PharmacyInfoDismissClickListenerAlt(this));
		dialog.findViewById(R.id.pharmacy_info_continue_button).setOnClickListener(new FaxDeliveryClickListener(this));
		closeButton.setOnClickListener(new PharmacyInfoDismissClickListener(this));

		return dialog;
	}
}
