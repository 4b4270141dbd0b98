package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.lifecycle.NavigationKt;

/**
 * Logs the click to both the tracker and the custom event log, then opens the repeat-prescription
 * page.
 */
public final class RepeatOrderClickListener implements View.OnClickListener {
    public final PrescriptionListAdapter adapter;
    public final Context context;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrescriptionListAdapter adapter = this.adapter;
        Context context = this.context;
        adapter.tracker.track(adapter.clickEventFactory.create("patient - prescriptions - clicked 'order nhs repeat prescription'").build());
        // The shared custom event is renamed before logging, so its data carries this click's
        // name.
        adapter.customEvent.setName("prescriptions - clicked 'order nhs repeat prescription'");
        adapter.customEventTracker.log(adapter.customEvent.data);
        NavigationKt.openUrl(context, "https://prescriptions.example");
    }

    public RepeatOrderClickListener(PrescriptionListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }
}
