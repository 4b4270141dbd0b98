/*
 * Records the tick animation's measured height as the fragment's headerHeight on the first global
 * layout, then unregisters itself so later layouts do not overwrite it.
 */
package app.getstarted;

import android.view.ViewTreeObserver;

import com.syrolio.fragments.getstarted.GetStartedFragment;

public class ScrollHeightMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GetStartedFragment fragment;

    public ScrollHeightMeasureListener(GetStartedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.headerHeight = this.fragment.tickAnimation.getMeasuredHeight();
        this.fragment.tickAnimation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
