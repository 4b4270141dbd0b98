/*
 * Handles the profile dialog's complete button: it closes the dialog if it is still showing, then
 * opens the profile-completion screen with the status that triggered it.
 */
package app.appointment.actions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.lifecycle.NavigationKt;
import app.dialog.CompleteYourProfileDialog;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

public final class ProfileCompletionClickListener implements View.OnClickListener {
    public final ProfileCompletionCallback callback;
    public final CompleteYourProfileDialog dialog;
    public final DcaProfileCompletionStatus status;

    public ProfileCompletionClickListener(ProfileCompletionCallback callback, CompleteYourProfileDialog dialog, DcaProfileCompletionStatus status) {
        this.callback = callback;
        this.dialog = dialog;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        ProfileCompletionCallback profileCompletionCallback = this.callback;
        Dialog dialog = this.dialog;
        DcaProfileCompletionStatus dcaProfileCompletionStatus = this.status;
        // The dismiss is guarded so that a dialog which is already closed is not dismissed again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The context held by the callback must be an Activity, or the cast throws
        // ClassCastException. The page reference is passed as it stands, including when it has
        // been cleared.
        NavigationKt.openCompleteProfile((Activity) profileCompletionCallback.contextRef.get(), profileCompletionCallback.pageRef.get(), dcaProfileCompletionStatus);
    }
}
