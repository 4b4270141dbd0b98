/*
 * Tracks the single selected row in the private practice list, moving the selected flag from the
 * old row to the tapped one. It also shows the confirm button.
 */
package app.profile;

import android.view.View;
import android.widget.AdapterView;

public final class PrivatePracticeItemClickListener implements AdapterView.OnItemClickListener {

    public final PracticeListActivity activity;

    public PrivatePracticeItemClickListener(PracticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> akView, View view, int position, long id) {
        PracticeListActivity activity = this.activity;
        int previousPosition = activity.selectedPosition;
        // -1 means nothing was selected yet
        if (previousPosition != -1) {
            // Only the previous row is cleared, not every row, so selectedPosition must always
            // match the one flagged row.
            activity.practiceAdapter.practices.get(previousPosition).selected = false;
        }
        activity.selectedPosition = position;
        activity.practiceAdapter.practices.get(position).selected = true;
        // The confirm button appears only after a row has been chosen.
        activity.confirmButton.setVisibility(View.VISIBLE);
        activity.practiceAdapter.notifyDataSetChanged();
    }
}
