/*
 * Records the view's measured width into the fragment's listWidth after the first global layout
 * pass, then unregisters itself so later layouts leave the value unchanged.
 */
package app.appointments;

import android.view.View;
import android.view.ViewTreeObserver;

public class MeasureWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MedicalHistoryFragment fragment;
    public final View v;

    public MeasureWidthListener(MedicalHistoryFragment f, View v)
    {
        fragment = f;
        this.v = v;
    }

    @Override
    public void onGlobalLayout() {
        fragment.listWidth = v.getMeasuredWidth();
        v.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
    }
}
