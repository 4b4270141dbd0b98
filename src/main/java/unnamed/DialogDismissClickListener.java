/*
 * Click handler for a SingleButtonDialog. Kind 0 forwards the click to the dialog's
 * onButtonClicked listener and then dismisses, and kind 1 only dismisses.
 */
package unnamed;

import android.view.View;

import app.dialog.SingleButtonDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                ((SingleButtonDialog)this.target).onButtonClicked.onClick(view);
                ((SingleButtonDialog)this.target).dismiss();
                break;
            case 1:
                ((SingleButtonDialog)this.target).dismiss();
                break;
            default:
                throw null;
        }

    }

    public DialogDismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
