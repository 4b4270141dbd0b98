/*
 * Finishes the health concern search screen when its skip view is clicked; it sets no result
 * itself.
 */
package app.booking;

import android.view.View;

public final class HealthConcernSkipClickListener implements View.OnClickListener {
    public final HealthConcernSearchActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public HealthConcernSkipClickListener(HealthConcernSearchActivity healthConcernSearchActivity) {
        this.activity = healthConcernSearchActivity;
    }
}
