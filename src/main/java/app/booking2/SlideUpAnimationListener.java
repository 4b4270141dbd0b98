/*
 * Animation listener for a slide-up view. When the animation starts, it can switch the activity
 * window to fullscreen. When it ends, it schedules a delayed SlideUpRemoveRunnable on the given
 * handler, passing along the context, container, fullscreen flag and scroll holder.
 */
package app.booking2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.book.steps.ScrollViewHolder;

public final class SlideUpAnimationListener implements Animation.AnimationListener {
    public final boolean fullscreen;
    public final Context context;
    public final Handler handler;
    public final ViewGroup container;
    public final ScrollViewHolder scrollViewHolder;

    public SlideUpAnimationListener(boolean fullscreen, Context context, Handler handler, ViewGroup container, ScrollViewHolder scrollViewHolder) {
        this.fullscreen = fullscreen;
        this.context = context;
        this.handler = handler;
        this.container = container;
        this.scrollViewHolder = scrollViewHolder;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The delayed runnable runs on the thread that owns this handler's Looper, and it stays
        // queued until then unless the handler's callbacks are removed.
        Handler handler = this.handler;
        Context context = this.context;
        ViewGroup container = this.container;
        boolean fullscreen = this.fullscreen;
        ScrollViewHolder scrollViewHolder = this.scrollViewHolder;
        // Runs the follow-up step three seconds after the animation ends.
        handler.postDelayed(new SlideUpRemoveRunnable(context, container, fullscreen, scrollViewHolder), 3000L);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // When fullscreen is true, the context must be an Activity, or the cast throws
        // ClassCastException.
        if (fullscreen) {
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN
            ((Activity) context).getWindow().addFlags(1024);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
