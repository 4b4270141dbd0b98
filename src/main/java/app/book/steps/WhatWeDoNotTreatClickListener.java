/*
 * Click handler that starts WhatWeDoNotTreatActivity through ActivityLauncher, starting from the
 * step-two view's context. The call passes only the context and the activity class.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.activities.appointment.WhatWeDoNotTreatActivity;
import com.syrolio.views.book.DcaBookStepTwoView;

import app.common.util.helpers.ActivityLauncher;

public final class WhatWeDoNotTreatClickListener implements View.OnClickListener {
    public final DcaBookStepTwoView view;

    @Override
    public final void onClick(View clickedView) {
        ActivityLauncher.launch(this.view.getContext(), WhatWeDoNotTreatActivity.class);
    }

    public WhatWeDoNotTreatClickListener(DcaBookStepTwoView view) {
        this.view = view;
    }
}
