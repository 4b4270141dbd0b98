/*
 * Finishes the given BMI guide activity whenever the view this listener is registered on is
 * clicked, which closes that screen.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.BmiGuideActivity;

public final class BmiGuideCloseListener implements View.OnClickListener {

    public final BmiGuideActivity activity;

    public BmiGuideCloseListener(BmiGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
