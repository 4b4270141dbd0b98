/*
 * Drives the appearance of a tooltip host view: the view is made visible as its animation starts,
 * and the book-appointment tooltip is requested when the animation ends.
 */
package app.ui.tooltip2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.booking2.TooltipManager;
import app.loader.AppointmentsView;

import java.lang.ref.WeakReference;

public class TooltipAnimationListener implements Animation.AnimationListener {
    /**
     * All three are weak references, so the listener does not keep the views or the manager
     * reachable after the screen goes away.
     */
    public WeakReference<ViewGroup> view;
    public WeakReference<AppointmentsView> trackingContext;
    public WeakReference<TooltipManager> eventHandler;

    public TooltipAnimationListener(ViewGroup view, AppointmentsView trackingContext, TooltipManager eventHandler) {
        this.view = new WeakReference<>(view);
        this.trackingContext = new WeakReference<>(trackingContext);
        this.eventHandler = new WeakReference<>(eventHandler);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Visibility is set at the start so the view is on screen for the whole animation.
        view.get().setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The tooltip is requested only after the animation finishes, and the manager receives
        // both the appointments view and the animated view.
        eventHandler.get().showTooltip(TooltipManager.TooltipType.TOOLTIP_BOOK_APPT, trackingContext.get(), view.get());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
