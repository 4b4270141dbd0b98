/*
 * Runs EnterPasswordDialog.submitPassword when the submit button is clicked, the same path the
 * keyboard Done action takes.
 */
package app.dialog;

import android.view.View;

public final class SubmitPasswordClickListener implements View.OnClickListener {
    public final EnterPasswordDialog target;

    @Override
    public final void onClick(View view) {
        this.target.submitPassword();
    }

    public SubmitPasswordClickListener(EnterPasswordDialog target) {
        this.target = target;
    }
}
