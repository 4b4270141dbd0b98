/*
 * Renders the medical history items again after a global layout pass, when itemsLayout has its
 * measured width.
 */
package app.medhistory;

import android.view.ViewTreeObserver;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;

public class MedicalHistoryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MedicalHistoryEditActivity activity;

    public MedicalHistoryLayoutListener(MedicalHistoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        activity.renderItems(activity.itemsLayout.getMeasuredWidth());

        // Removed after its first call, so later layout passes do not re-render the items.
        activity.itemsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
