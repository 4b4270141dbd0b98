/*
 * Exit button on the 'before you book' screen. It sets result -1 (RESULT_OK), logs the exit event,
 * opens the follow-up screen through the repository, and then finishes with a slide-down
 * transition.
 */
package app.booking;

import android.view.View;

import com.perkbox.medical.R;

public final class BeforeBookExitListener implements View.OnClickListener {

    public final ForwardResultActivity activity;

    @Override
    public final void onClick(View it) {
        ForwardResultActivity activity = this.activity;
        activity.setResult(-1);
        activity.preferences.logEvent2(
                activity.analytics.start("patient - booking - clicked exit - 'before you book'").build());
        activity.repository.openFollowUpScreen();
        activity.finish();
        // This must come right after finish so the stay and slide_down animations replace the
        // default exit transition.
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    public BeforeBookExitListener(ForwardResultActivity activity) {
        this.activity = activity;
    }
}
