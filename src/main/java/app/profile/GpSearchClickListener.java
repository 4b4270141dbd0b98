/*
 * Opens the NHS GP chooser with the practices list kept on the activity and its current selected
 * index. It passes null as the second argument.
 */
package app.profile;

import android.view.View;

import app.lifecycle.NavigationKt;
import com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity;

public final class GpSearchClickListener implements View.OnClickListener {

    public final ProfileGpDetailsEditNhsGpActivity activity;

    public GpSearchClickListener(ProfileGpDetailsEditNhsGpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProfileGpDetailsEditNhsGpActivity activity = this.activity;
        NavigationKt.openChooseNhs(activity, null, activity.gpPractices, activity.selectedGpIndex);
    }
}
