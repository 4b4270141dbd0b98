/*
 * Closes the private practice list when its cancel control is clicked, without setting any result.
 */
package app.profile;

import android.view.View;

public final class PrivatePracticeCancelListener implements View.OnClickListener {

    public final PracticeListActivity activity;

    public PrivatePracticeCancelListener(PracticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
