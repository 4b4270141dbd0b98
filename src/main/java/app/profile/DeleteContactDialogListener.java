package app.profile;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.perkbox.medical.R;

/**
 * Asks before deleting the contact. Only the delete button of the dialog goes on to
 * DeleteConfirmClickListener; cancel just closes the dialog.
 */
public final class DeleteContactDialogListener implements View.OnClickListener {
    public final EmergencyContactEditActivity activity;

    public DeleteContactDialogListener(EmergencyContactEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.profile_edit_gp_contact_delete_btn)
                .setPositiveButton(R.string.profile_edit_gp_contact_delete_btn, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DeleteConfirmClickListener(activity, dialog));
    }
}
