/*
 * One-shot layout listener that records the steps layout's measured height and the steps and title
 * Y positions into the indicator.
 */
package app.book.steps;

import android.view.ViewTreeObserver;

public class StepLayoutMeasurer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StepIndicatorView indicator;

    public StepLayoutMeasurer(final StepIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps later layout passes from overwriting the captured starting
        // positions.
        indicator.stepsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        indicator.headerHeight = indicator.stepsLayout.getMeasuredHeight();
        indicator.stepsY = indicator.stepsLayout.getY();
        indicator.titleY = indicator.titleView.getY();
    }
}
