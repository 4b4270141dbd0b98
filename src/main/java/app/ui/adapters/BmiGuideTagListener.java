/*
 * Opens the BMI guide screen when the tag is selected, ignoring which tag text was passed.
 */
package app.ui.adapters;

import com.syrolio.activities.medhistory.BmiGuideActivity;
import com.syrolio.customcontrols.tags.DcaTag;

import app.common.util.helpers.ActivityLauncher;

public final class BmiGuideTagListener
implements DcaTag.DcaTagListener {
    public final MedicalHistoryAdapter.BodyMeasurementsHolder activity;

    public BmiGuideTagListener(MedicalHistoryAdapter.BodyMeasurementsHolder bodyMeasurementsHolder) {
        this.activity = bodyMeasurementsHolder;
    }

    @Override
    public final void onTagSelected(String tag) {
        // The context comes from the row holder kept in the field named activity, read at
        // selection time.
        ActivityLauncher.startActivity(this.activity.context, BmiGuideActivity.class);
    }
}
