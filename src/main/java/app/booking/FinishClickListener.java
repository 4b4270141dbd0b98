/*
 * Click handler that finishes the health review screen directly, without setting a result or
 * asking to confirm.
 */
package app.booking;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final HealthReviewActivity presenter;

    public FinishClickListener(HealthReviewActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        this.presenter.finish();
    }
}
