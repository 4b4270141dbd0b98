/*
 * Binds a slot toggle view to its layout. The constructor hooks this view into its own change
 * notifier, onFinishInflate inflates the slot layout once and fires that notifier, and
 * onViewChanged then looks up the toggle button that the parent SlotToggleView forwards its
 * checked state and clicks to.
 */
package app.book.steps;

import android.content.Context;
import android.view.View;

import com.perkbox.medical.R;

public final class AppointmentSlotView extends SlotToggleView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final org.androidannotations.api.view.OnViewChangedNotifier binder;
    /**
     * Guards onFinishInflate so the layout is inflated and bound at most once, even if the
     * callback runs again.
     */
    public boolean inflated;

    public AppointmentSlotView(final Context context) {
        super(context);

        inflated = false;

        binder = new org.androidannotations.api.view.OnViewChangedNotifier();
        // register with this view's own notifier, then restore the previous one
        final org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(binder);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(final int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;

            inflate(getContext(), R.layout.item_appointment_slot, this);
            binder.notifyViewChanged(this);
        }

        // The superclass callback runs after binding, so toggle is already set by then.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final org.androidannotations.api.view.HasViews root) {
        toggle = root.internalFindViewById(R.id.slot_toggle_button);
    }
}
