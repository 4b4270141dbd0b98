/*
 * Cancels email editing by hiding the soft keyboard and then finishing the activity, with no
 * result set. The keyboard goes first, before the screen closes.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileInfoEditEmailActivity;

public final class EmailEditCancelListener implements View.OnClickListener {

    public final ProfileInfoEditEmailActivity activity;

    public EmailEditCancelListener(ProfileInfoEditEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProfileInfoEditEmailActivity activity = this.activity;
        activity.hideKeyboard();
        activity.finish();
    }
}
