/*
 * Cancels NHS GP editing by hiding the soft keyboard and then finishing the activity, with no
 * result set. Nothing is saved.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity;

public final class GpCancelListener implements View.OnClickListener {

    public final ProfileGpDetailsEditNhsGpActivity activity;

    public GpCancelListener(ProfileGpDetailsEditNhsGpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProfileGpDetailsEditNhsGpActivity activity = this.activity;
        activity.hideKeyboard();
        activity.finish();
    }
}
