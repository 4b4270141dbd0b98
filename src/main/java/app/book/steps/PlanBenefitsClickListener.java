package app.book.steps;

import android.view.View;

import com.syrolio.activities.appointment.PlanBenefitsActivity;
import com.syrolio.views.book.DcaBookStepOneView;

import app.support.generated.outline.ActivityLauncher;

public final class PlanBenefitsClickListener implements View.OnClickListener {
    public final DcaBookStepOneView view;

    @Override
    public final void onClick(View clickedView) {
        // Launches from the view's hostContext, not getContext() as the step two listeners do.
        ActivityLauncher.launch(this.view.hostContext, PlanBenefitsActivity.class);
    }

    public PlanBenefitsClickListener(DcaBookStepOneView view) {
        this.view = view;
    }
}
