package app.book.steps;

import android.content.Context;
import android.view.View;

import com.perkbox.medical.R;

public final class AppointmentSlotView extends SlotToggleView implements e0.a.a.c.a, e0.a.a.c.b {
    public final e0.a.a.c.c binder;
    public boolean inflated;

    public AppointmentSlotView(final Context context) {
        super(context);

        inflated = false;

        binder = new e0.a.a.c.c();
        // register with this view's own notifier, then restore the previous one
        final e0.a.a.c.c previousNotifier = e0.a.a.c.c.b;
        e0.a.a.c.c.b = binder;
        e0.a.a.c.c.b(this);
        e0.a.a.c.c.b = previousNotifier;
    }

    @Override
    public final <T extends View> T n(final int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The inflated flag keeps the layout from being added twice. Binding follows inflation, so
        // toggle is set before super.onFinishInflate.
        if (!inflated) {
            inflated = true;

            inflate(getContext(), R.layout.item_appointment_slot, this);
            binder.a(this);
        }

        super.onFinishInflate();
    }

    /**
     * Assigns the toggle that SlotToggleView delegates to.
     */
    @Override
    public void w(final e0.a.a.c.a root) {
        toggle = root.n(R.id.slot_toggle_button);
    }
}
