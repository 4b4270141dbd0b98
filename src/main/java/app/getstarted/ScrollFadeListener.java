/*
 * Fades the tick animation as the scroll view moves, using alpha = 1 - scrollY / headerHeight, and
 * leaves alpha untouched when that value is negative.
 */
package app.getstarted;

import android.view.ViewTreeObserver;

import com.syrolio.fragments.getstarted.GetStartedFragment;
import com.syrolio.views.DcaScrollView;

public final class ScrollFadeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final GetStartedFragment fragment;

    public final DcaScrollView scrollView;

    public ScrollFadeListener(GetStartedFragment fragment, DcaScrollView scrollView) {
        this.fragment = fragment;

        this.scrollView = scrollView;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        GetStartedFragment getStartedFragment = fragment;
        DcaScrollView view = scrollView;
        float f = 1.0f - (((float) view.getScrollY()) / ((float) getStartedFragment.headerHeight));
        // With headerHeight 200, scrollY 50 gives 0.75, while scrollY 250 gives -0.25 and is
        // skipped. If headerHeight is 0, the float ratio is NaN or infinite and nothing is set.
        if (f >= 0.0f) {
            getStartedFragment.tickAnimation.setAlpha(f);
        }
    }
}
