/*
 * Click listener that hides the soft keyboard and then finishes the change-location activity.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.ApptChangeLocationActivity;

public final class ApptChangeLocationCloseListener implements View.OnClickListener {

    public final ApptChangeLocationActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.hideKeyboard();
        this.activity.finish();
    }

    public ApptChangeLocationCloseListener(ApptChangeLocationActivity activity) {
        this.activity = activity;
    }
}
