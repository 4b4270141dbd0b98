/*
 * Removes the overlay frame from its container and, unless keepFullscreen is set, clears window
 * flag 1024 on the hosting activity.
 */
package app.booking2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class RemoveViewRunnable implements Runnable {
    public final Context context;
    public final ViewGroup container;
    public final boolean keepFullscreen;
    public final FrameLayout overlay;

    public RemoveViewRunnable(ViewGroup viewGroup, FrameLayout frameLayout, boolean z, Context context2) {
        container = viewGroup;
        overlay = frameLayout;
        keepFullscreen = z;
        context = context2;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = container;
        FrameLayout frameLayout = overlay;
        boolean z = keepFullscreen;
        Context context2 = context;
        viewGroup.removeView(frameLayout);
        // When this branch runs, the context must be an Activity or the cast throws. When
        // keepFullscreen is true, the window flags are left untouched.
        if (!z) {
            ((Activity) context2).getWindow().clearFlags(1024);
        }
    }
}
