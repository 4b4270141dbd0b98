/*
 * Handles taps on medical history search results by highlighting the row, recording its item and
 * scheduling the screen reset done by MedicalHistoryDelayedRunnable.
 */
package app.medhistory;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;

import app.medhistory.sections.SelectableHistoryItem;

public final class MedicalHistoryItemClickListener implements AdapterView.OnItemClickListener {

    public final MedicalHistoryEditActivity activity;

    public MedicalHistoryItemClickListener(MedicalHistoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        SelectableHistoryItem clickedItem = (SelectableHistoryItem) adapterView.getAdapter().getItem(position);

        // Null or non-visible rows are ignored entirely; a visible row without a historyItem is
        // still highlighted and triggers the reset, but adds and logs nothing.
        if (clickedItem != null && clickedItem.visible) {

            view.setSelected(true);

            if (clickedItem.historyItem != null) {
                activity.selectedItems.add(clickedItem.historyItem);

                activity.analyticsLogger.logEvent2(activity.analyticsBuilder.start("patient - medical history - added item").withSection(activity.historyType).build());
            }

            // The no-argument Handler posts to the calling UI thread's looper, so the highlight
            // stays on screen for 700 ms before the reset re-renders.
            new Handler().postDelayed(new MedicalHistoryDelayedRunnable(activity), 700);
        }
    }
}
