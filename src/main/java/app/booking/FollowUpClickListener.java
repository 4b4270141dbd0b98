/*
 * Confirms the chosen follow-up appointment by returning RESULT_OK with the screen's selected
 * index under followUpAppointmentIndex, then closes the screen.
 */
package app.booking;

import android.content.Intent;
import android.view.View;

public final class FollowUpClickListener implements View.OnClickListener {
	public final FollowUpAppointmentsActivity activity;

	@Override
	public final void onClick(View view) {
		FollowUpAppointmentsActivity owner = this.activity;
		Intent data = new Intent();
		data
		.putExtra("followUpAppointmentIndex", owner.selectedIndex);
		owner.setResult(-1, data);
		owner.finish();
	}

	public FollowUpClickListener(FollowUpAppointmentsActivity activity) {
		this.activity = activity;
	}
}
