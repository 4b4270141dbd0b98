/*
 * Click handler that finishes WhatWeDoNotTreatActivity, returning to the previous screen without
 * setting a result or a transition; the clicked view is not read.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.WhatWeDoNotTreatActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final WhatWeDoNotTreatActivity activity;

    public CloseClickListener(WhatWeDoNotTreatActivity whatWeDoNotTreatActivity) {
        this.activity = whatWeDoNotTreatActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
