/*
 * Finishes the why-asking link verification activity when the attached view is clicked, closing
 * that screen; the listener keeps only that activity reference.
 */
package app.privelix.ui;

import android.view.View;

import com.syrolio.activities.authentication.VerifyPrivelixWhyAskingLinkActivity.VerifyPrivelixWhyAskingLinkActivity;

public final class CloseClickListener implements View.OnClickListener {

    public final VerifyPrivelixWhyAskingLinkActivity activity;

    public CloseClickListener(VerifyPrivelixWhyAskingLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
