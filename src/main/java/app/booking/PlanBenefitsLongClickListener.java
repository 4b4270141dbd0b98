package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.PlanBenefitsActivity;

/**
 * Stateless, so one shared instance can serve every view whose long clicks should be swallowed.
 */
public final class PlanBenefitsLongClickListener implements View.OnLongClickListener {

    public static final PlanBenefitsLongClickListener instance = new PlanBenefitsLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        int requestCode = PlanBenefitsActivity.DEFAULT_VALUE;
        // Consumes the long click so nothing else reacts to it
        return true;
    }
}
