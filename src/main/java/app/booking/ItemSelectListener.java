/*
 * Forwards list item clicks on the follow-up appointments screen to selectItem with the clicked
 * position; the view and row id are ignored.
 */
package app.booking;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
	public final FollowUpAppointmentsActivity activity;

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.selectItem(position);
	}

	public ItemSelectListener(FollowUpAppointmentsActivity activity) {
		this.activity = activity;
	}
}
