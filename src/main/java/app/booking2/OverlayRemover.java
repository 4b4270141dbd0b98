/*
 * Runnable that removes an overlay view from its container. When clearFullscreen is set, it also
 * leaves fullscreen mode and scrolls the host's ScrollView to the bottom after a delay.
 */
package app.booking2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.book.steps.ScrollViewHolder;

public final class OverlayRemover implements Runnable {

    public final ViewGroup container;

    public final FrameLayout overlay;

    public final boolean clearFullscreen;

    public final Context context;

    public final ScrollViewHolder scrollHost;

    public OverlayRemover(ViewGroup container, FrameLayout overlay, boolean clearFullscreen, Context context,
                          ScrollViewHolder scrollHost) {
        this.container = container;
        this.overlay = overlay;
        this.clearFullscreen = clearFullscreen;
        this.context = context;
        this.scrollHost = scrollHost;
    }

    @Override
    public final void run() {

        container.removeView(overlay);

        // Here the context must be an Activity, because it is cast to reach the window. The
        // no-argument Handler binds to the calling thread's Looper, so run() must execute on a
        // thread with a Looper, such as the main thread. The scroll then runs 500 ms later.
        if (clearFullscreen) {

            Activity activity = (Activity) context;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            Handler scrollHandler = new Handler();
            scrollHandler.postDelayed(new ScrollToBottomTask(scrollHost), 500L);
        }
    }
}
