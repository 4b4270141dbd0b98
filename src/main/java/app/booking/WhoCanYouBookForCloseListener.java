/*
 * Close-button handler that finishes the who-can-you-book-for screen directly, without setting a
 * result or asking to confirm.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.WhoCanYouBookForActivity;

public final class WhoCanYouBookForCloseListener implements View.OnClickListener {
    public final WhoCanYouBookForActivity activity;

    public WhoCanYouBookForCloseListener(WhoCanYouBookForActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
