package app.booking;

import android.view.View;

public final class FinishClickListener2 implements View.OnClickListener {
    public final HealthConcernSearchActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FinishClickListener2(HealthConcernSearchActivity healthConcernSearchActivity) {
        this.activity = healthConcernSearchActivity;
    }
}
