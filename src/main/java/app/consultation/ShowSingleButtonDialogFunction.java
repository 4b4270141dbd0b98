/*
 * Builds and shows a one-button dialog from the title and message resource ids in
 * TryAgainDialogData. Its button is wired to ReconnectClickListener, which reaches the activity
 * through this function's activity field.
 */
package app.consultation;

import com.syrolio.activities.mibevo.ConsultationActivity;

import app.dialog.SingleButtonDialog;

import consultation.hub.TryAgainDialogData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.DialogFragment;

public final class ShowSingleButtonDialogFunction extends Lambda<Unit> implements Function1<TryAgainDialogData, Unit> {

    @Override
    public Unit invoke(TryAgainDialogData data) {
        // The dialog is stored on the activity's leaveDialog field before it is shown, so the
        // activity holds the dialog currently in use; each call replaces the previous reference.
        this.activity.leaveDialog =
                new SingleButtonDialog(data.titleTextResId, data.messageTextResId, new ReconnectClickListener(this));
        ConsultationActivity activity = this.activity;
        DialogFragment dialog = activity.leaveDialog;
        if (dialog != null) {
            dialog.show(activity.getSupportFragmentManager(), "SingleButtonDialog");
        }

        return Unit.INSTANCE;
    }

    public ShowSingleButtonDialogFunction(ConsultationActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final ConsultationActivity activity;

}
