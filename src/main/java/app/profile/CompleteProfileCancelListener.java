/*
 * Closes the complete-profile screen when its cancel control is clicked, without setting any
 * result, using the activity given at construction.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.CompleteProfileActivity;

public final class CompleteProfileCancelListener implements View.OnClickListener {

    public final CompleteProfileActivity activity;

    public CompleteProfileCancelListener(CompleteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
