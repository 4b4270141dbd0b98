package app.booking;

import android.view.View;

import app.lifecycle.NavigationKt;

/**
 * Leaves the follow-up booking screen through the shared navigation helper.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final BookFollowUpActivity activity;

    @Override
    public final void onClick(View it) {
        NavigationKt.navigateFrom(this.activity);
    }

    public ActionClickListener(BookFollowUpActivity activity) {
        this.activity = activity;
    }
}
