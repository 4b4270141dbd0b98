/*
 * On click, logs the repeat prescription order through the adapter's event helpers and then opens
 * an external web page with NavigationKt.openUrl, using the context the listener was built with.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.lifecycle.NavigationKt;

public final class RepeatOrderClickListener implements View.OnClickListener {
    public final PrescriptionListAdapter adapter;
    public final Context context;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrescriptionListAdapter adapter = this.adapter;
        Context context = this.context;
        adapter.imageLoader.logEvent2(adapter.prescriptionHelper.start("patient - prescriptions - clicked 'order nhs repeat prescription'").build());
        // The rename is called on iconHelper before iconHelper.build(), whose result is what
        // dateHelper logs.
        adapter.iconHelper.renameEvent("prescriptions - clicked 'order nhs repeat prescription'");
        adapter.dateHelper.logEvent(adapter.iconHelper.build());
        NavigationKt.openUrl(context, "https://prescriptions.example");
    }

    public RepeatOrderClickListener(PrescriptionListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }
}
