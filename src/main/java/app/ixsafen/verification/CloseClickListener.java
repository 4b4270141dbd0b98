/*
 * A click handler that closes IxsafenSubmitActivity and reports RESULT_OK to whoever started it.
 */
package app.ixsafen.verification;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final IxsafenSubmitActivity activity;

    public CloseClickListener(final IxsafenSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The result has to be set before finish so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
