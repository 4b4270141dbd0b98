/*
 * Runnable that removes a FrameLayout from its parent and, when clearFullscreen is set, clears
 * window flag 1024 on the host. In that case context must be an Activity, or the cast throws
 * ClassCastException.
 */
package app.booking2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class RemoveViewRunnable2 implements Runnable {
    public final ViewGroup parent;
    public final FrameLayout frame;
    public final boolean clearFullscreen;
    public final Context context;

    public RemoveViewRunnable2(ViewGroup parent, FrameLayout frame, boolean clearFullscreen, Context context) {
        this.parent = parent;
        this.frame = frame;
        this.clearFullscreen = clearFullscreen;
        this.context = context;
    }

    @Override
    public final void run() {
        ViewGroup parent = this.parent;
        FrameLayout frame = this.frame;
        boolean clearFullscreen = this.clearFullscreen;
        Context context = this.context;

        parent.removeView(frame);
        if (clearFullscreen) {
            ((Activity) context).getWindow().clearFlags(1024);
        }
    }
}
