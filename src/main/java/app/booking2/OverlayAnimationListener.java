/*
 * Animation listener that, once the animation ends, posts an OverlayRemover built from the
 * container, layout, fullscreen flag, context and scroll holder it was given; start and repeat
 * events are ignored.
 */
package app.booking2;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import app.book.steps.ScrollViewHolder;

public final class OverlayAnimationListener implements Animation.AnimationListener {
    public final ViewGroup container;
    public final FrameLayout layout;
    public final boolean fullscreen;
    public final Context context;
    public final ScrollViewHolder scrollViewHolder;

    public OverlayAnimationListener(ViewGroup container, FrameLayout layout, boolean fullscreen, Context context, ScrollViewHolder scrollViewHolder) {
        this.container = container;
        this.layout = layout;
        this.fullscreen = fullscreen;
        this.context = context;
        this.scrollViewHolder = scrollViewHolder;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ViewGroup container = this.container;
        FrameLayout layout = this.layout;
        boolean fullscreen = this.fullscreen;
        Context context = this.context;
        ScrollViewHolder scrollViewHolder = this.scrollViewHolder;
        // post queues the work on the container's UI thread, so OverlayRemover runs after
        // onAnimationEnd has returned rather than inside the animation callback.
        container.post(new OverlayRemover(container, layout, fullscreen, context, scrollViewHolder));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
