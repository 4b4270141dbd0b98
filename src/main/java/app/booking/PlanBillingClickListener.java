/*
 * Click handler that closes UnverifiedPatientsActivity with RESULT_OK and a slide-down transition,
 * asking the caller to open plan family billing.
 */
package app.booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.perkbox.medical.R;

public final class PlanBillingClickListener implements View.OnClickListener {
    public final UnverifiedPatientsActivity activity;

    public PlanBillingClickListener(UnverifiedPatientsActivity unverifiedPatientsActivity) {
        this.activity = unverifiedPatientsActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intent intent = new Intent();
        // This is the same key that UnverifiedUsersClickListener uses for a patient id, so the
        // caller tells the two routes apart by this fixed value.
        intent.putExtra("unverifiedUsersNavigation", "openPlanFamilyBillingActivity");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
}
