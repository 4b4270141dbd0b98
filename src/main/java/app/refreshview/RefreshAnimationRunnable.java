/*
 * Runnable that replays a refresh layout's header animation on its header container, reading the
 * animation, duration and listener from the layout when it runs rather than when it is built.
 */
package app.refreshview;

import android.view.animation.Animation;

import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;

public final class RefreshAnimationRunnable implements Runnable {
    public final DcaCustomSwipeRefreshLayout refreshLayout;

    // Restarts the header animation on the header container with the layout's child listener
    @Override
    public final void run() {
        DcaCustomSwipeRefreshLayout layout = this.refreshLayout;
        Animation.AnimationListener mChildListener = layout.childListener;
        // Resetting first lets the same Animation object start over, and setting the duration each
        // time means a changed animationDuration applies on the next run.
        layout.headerAnimation.reset();
        layout.headerAnimation.setDuration(layout.animationDuration);
        layout.headerAnimation.setAnimationListener(mChildListener);
        layout.headerContainer.startAnimation(layout.headerAnimation);
    }

    public RefreshAnimationRunnable(DcaCustomSwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
