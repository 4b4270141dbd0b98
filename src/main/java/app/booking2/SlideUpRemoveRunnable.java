/*
 * Hides the current banner. If ServiceHolder holds a service, it clears the holder, finds the
 * overlay tagged 9999 in the container and plays the slide-up-from-top animation on it. An
 * OverlayAnimationListener is attached that receives the container, the overlay, the animate flag,
 * the context and the scroll holder.
 */
package app.booking2;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.book.steps.ScrollViewHolder;

import com.perkbox.medical.R;

public final class SlideUpRemoveRunnable implements Runnable {
    public final boolean animate;
    public final ViewGroup container;
    public final Context context;
    public final ScrollViewHolder dataSource;

    public SlideUpRemoveRunnable(Context context2, ViewGroup viewGroup, boolean z, ScrollViewHolder scrollViewHolder) {
        context = context2;
        container = viewGroup;
        animate = z;
        dataSource = scrollViewHolder;
    }

    @Override
    public final void run() {
        Context context2 = context;
        ViewGroup viewGroup = container;
        boolean z = animate;
        ScrollViewHolder scrollViewHolder = dataSource;
        // Same as SlideUpRunnable, except the scroll holder is handed to the animation listener.
        // Nothing happens while ServiceHolder holds no toast.
        if (!ServiceHolder.isUnset()) {
            // The holder is cleared before the lookup, so it ends up empty whether or not an
            // overlay is found.
            ServiceHolder.service = null;
            // The tag must be the Integer 9999. findViewWithTag compares tags with equals, so a
            // String "9999" would not match.
            FrameLayout frameLayout = (FrameLayout) viewGroup.findViewWithTag(Integer.valueOf(9999));
            if (frameLayout != null) {
                Animation loadAnimation = AnimationUtils.loadAnimation(context2, R.anim.slide_up_from_top);
                // The listener is set before startAnimation, so it receives the animation's start
                // and end callbacks.
                loadAnimation.setAnimationListener(new OverlayAnimationListener(viewGroup, frameLayout, z, context2, scrollViewHolder));
                frameLayout.startAnimation(loadAnimation);
                return;
            }
            // The holder is already null at this point, so this second clear changes nothing.
            ServiceHolder.service = null;
        }
    }
}
