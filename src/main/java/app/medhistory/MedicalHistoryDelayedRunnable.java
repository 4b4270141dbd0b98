/*
 * Resets the medical history edit screen after a pick: search text cleared, cursor and keyboard
 * hidden, items re-rendered at the layout's measured width, results hidden and the save button
 * shown.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;

public final class MedicalHistoryDelayedRunnable implements Runnable {

    public final MedicalHistoryEditActivity activity;

    public MedicalHistoryDelayedRunnable(MedicalHistoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.searchEditText.getEditTextView().setText("");
        activity.searchEditText.setCursorVisibilty(false);
        activity.hideKeyboard();

        activity.renderItems(activity.itemsLayout.getMeasuredWidth());
        activity.setResultsVisible(false, false);
        activity.saveButton.setVisibility(View.VISIBLE);
    }
}
