/*
 * Animation listener that, when the animation ends, posts a RemoveViewRunnable2 carrying the
 * container, layout, fullscreen flag and context it was built with; start and repeat events do
 * nothing.
 */
package app.booking2;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public final class RemoveViewAnimationListener implements Animation.AnimationListener {
    public final ViewGroup container;
    public final FrameLayout layout;
    public final boolean fullscreen;
    public final Context context;

    public RemoveViewAnimationListener(ViewGroup container, FrameLayout layout, boolean fullscreen, Context context) {
        this.container = container;
        this.layout = layout;
        this.fullscreen = fullscreen;
        this.context = context;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ViewGroup container = this.container;
        FrameLayout layout = this.layout;
        boolean fullscreen = this.fullscreen;
        Context context = this.context;
        // Posting to the container defers RemoveViewRunnable2 to a later pass of the UI thread,
        // after the animation framework has finished its end callback.
        container.post(new RemoveViewRunnable2(container, layout, fullscreen, context));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
