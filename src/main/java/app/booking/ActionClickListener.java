package app.booking;

import android.view.View;

import app.lifecycle.NavigationKt;

/**
 * Asks to leave the follow-up booking screen through the exit dialog, as Back does.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final BookFollowUpActivity activity;

    @Override
    public final void onClick(View it) {
        NavigationKt.showExitHealthReviewDialog(this.activity);
    }

    public ActionClickListener(BookFollowUpActivity activity) {
        this.activity = activity;
    }
}
