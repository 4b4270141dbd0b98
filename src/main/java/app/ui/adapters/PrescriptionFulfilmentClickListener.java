package app.ui.adapters;

import android.os.Bundle;
import android.view.View;

import app.medhistory.viewtype.PrescriptionEntry;

/**
 * Reads the item at holder.itemPosition when clicked, so it acts on whatever row the holder is
 * bound to at that moment.
 */
public final class PrescriptionFulfilmentClickListener implements View.OnClickListener {
    public final PrescriptionListAdapter.PrescriptionViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrescriptionListAdapter.PrescriptionViewHolder holder = this.holder;
        Bundle bundle = new Bundle();
        // The item must be a PrescriptionEntry. Its prescription travels under the key
        // "prescription", which the receiver must read.
        bundle.putSerializable("prescription", ((PrescriptionEntry) holder.this$0.getItem(holder.itemPosition)).prescription);
        holder.this$0.navigationEvents.post(new PrescriptionListAdapter.FulfilmentEvent(bundle));
        PrescriptionListAdapter adapter = holder.this$0;
        // Tracking runs after the navigation event is posted.
        adapter.tracker.track(adapter.eventFactory.create("patient - prescriptions - started fulfilment").setScreen("appointment details screen").build());
    }

    public PrescriptionFulfilmentClickListener(PrescriptionListAdapter.PrescriptionViewHolder holder) {
        this.holder = holder;
    }
}
