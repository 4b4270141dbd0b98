/*
 * Runnable that hides the banner overlay with a slide-up animation. The container, overlay,
 * animate flag and context go to a RemoveViewAnimationListener attached to that animation.
 */
package app.booking2;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.perkbox.medical.R;

public final class SlideUpRunnable implements Runnable {
    public final boolean animate;
    public final ViewGroup container;
    public final Context context;

    public SlideUpRunnable(Context context2, ViewGroup viewGroup, boolean z) {
        context = context2;
        container = viewGroup;
        animate = z;
    }

    @Override
    public final void run() {
        Context context2 = context;
        ViewGroup viewGroup = container;
        boolean z = animate;
        // Does nothing while ServiceHolder holds no toast. Otherwise it clears the current banner and
        // slides the overlay tagged 9999 up, passing animate to the listener.
        if (!ServiceHolder.isUnset()) {
            ServiceHolder.service = null;
            // The Integer tag 9999 must equal the tag the overlay was given, since findViewWithTag
            // matches with equals.
            FrameLayout frameLayout = (FrameLayout) viewGroup.findViewWithTag(Integer.valueOf(9999));
            // With no tagged overlay, no animation starts and the method only clears the holder.
            if (frameLayout != null) {
                Animation loadAnimation = AnimationUtils.loadAnimation(context2, R.anim.slide_up_from_top);
                loadAnimation.setAnimationListener(new RemoveViewAnimationListener(viewGroup, frameLayout, z, context2));
                frameLayout.startAnimation(loadAnimation);
                return;
            }
            // The holder was already cleared above, so this line has no further effect.
            ServiceHolder.service = null;
        }
    }
}
