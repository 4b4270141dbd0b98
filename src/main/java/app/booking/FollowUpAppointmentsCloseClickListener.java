/*
 * Closes the follow-up appointments screen on click without setting a result of its own.
 */
package app.booking;

import android.view.View;

public final class FollowUpAppointmentsCloseClickListener implements View.OnClickListener {
	public final FollowUpAppointmentsActivity activity;

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}

	public FollowUpAppointmentsCloseClickListener(FollowUpAppointmentsActivity activity) {
		this.activity = activity;
	}
}
