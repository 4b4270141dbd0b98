/*
 * Click handler that returns the selected patient id to the caller with RESULT_OK and closes
 * UnverifiedPatientsActivity with a slide-down transition.
 */
package app.booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.perkbox.medical.R;

public final class UnverifiedUsersClickListener implements View.OnClickListener {
    public final UnverifiedPatientsActivity activity;

    public UnverifiedUsersClickListener(UnverifiedPatientsActivity unverifiedPatientsActivity) {
        this.activity = unverifiedPatientsActivity;
    }

    @Override
    public final void onClick(View view) {
        UnverifiedPatientsActivity activity = this.activity;
        // The id travels under unverifiedUsersNavigation, the key also used for the plan billing
        // route, so the caller reads one extra for both routes.
        String navigationTarget = activity.selectedPatientId;
        Intent intent = new Intent();
        intent.putExtra("unverifiedUsersNavigation", navigationTarget);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
}
