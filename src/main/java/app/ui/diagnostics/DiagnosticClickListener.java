/*
 * Click listener that publishes the item position it was created with, wrapped in an IntHolder, on
 * the shared event bus.
 */
package app.ui.diagnostics;

import android.view.View;

import app.event.bus.EventBus;
import app.event.bus.IntHolder;

public final class DiagnosticClickListener implements View.OnClickListener {
    public final int position;

    public DiagnosticClickListener(int i) {
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EventBus.INSTANCE.publish(new IntHolder(this.position));
    }
}
