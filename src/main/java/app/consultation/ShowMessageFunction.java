/*
 * Shows a string resource as an error toast anchored to the activity's parent layout; it serves as
 * a Kotlin one-argument callback that receives the resource id.
 */
package app.consultation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrolio.activities.mibevo.ConsultationActivity;
import com.perkbox.medical.R;

import app.booking2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowMessageFunction extends Lambda<Unit> implements Function1<Integer, Unit> {

    @Override
    public Unit invoke(Integer value) {
        int textRes = value.intValue();
        // Skipped once the activity is finishing, so no toast is attached to a screen being torn
        // down; a null value would already have failed at unboxing above.
        if (!this.activity.isFinishing()) {
            ConsultationActivity activity = this.activity;
            AppUtils.showErrorToast(activity, (ConstraintLayout)activity._$_findCachedViewById(R.id.parent_layout), this.activity.getString(textRes), false);
        }
        return Unit.INSTANCE;
    }

    public ShowMessageFunction(ConsultationActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final ConsultationActivity activity;

}
