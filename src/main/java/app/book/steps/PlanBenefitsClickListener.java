package app.book.steps;

import android.view.View;

import com.syrolio.activities.appointment.PlanBenefitsActivity;
import com.syrolio.views.book.DcaBookStepOneView;

import app.common.util.helpers.ActivityLauncher;

public final class PlanBenefitsClickListener implements View.OnClickListener {
    public final DcaBookStepOneView view;

    @Override
    public final void onClick(View clickedView) {
        // Launches from the view's context field, not getContext() as the step two listeners do.
        ActivityLauncher.launch(this.view.context, PlanBenefitsActivity.class);
    }

    public PlanBenefitsClickListener(DcaBookStepOneView view) {
        this.view = view;
    }
}
