/*
 * Click listener that finishes the plan benefits activity.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.PlanBenefitsActivity;

public final class PlanBenefitsCloseListener implements View.OnClickListener {
    public final PlanBenefitsActivity activity;

    public PlanBenefitsCloseListener(PlanBenefitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
