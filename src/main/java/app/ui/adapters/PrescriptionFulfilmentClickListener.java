package app.ui.adapters;

import android.os.Bundle;
import android.view.View;

import app.medhistory.viewtype.PrescriptionItem;

/**
 * Reads the item at holder.position when clicked, so it acts on whatever row the holder is
 * bound to at that moment.
 */
public final class PrescriptionFulfilmentClickListener implements View.OnClickListener {
    public final PrescriptionListAdapter.PrescriptionViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrescriptionListAdapter.PrescriptionViewHolder holder = this.holder;
        Bundle bundle = new Bundle();
        // The item must be a PrescriptionItem. Its prescription travels under the key
        // "prescription", which the receiver must read.
        bundle.putSerializable("prescription", ((PrescriptionItem) holder.adapter.getItem(holder.position)).prescription);
        holder.adapter.navigator.publish(new PrescriptionListAdapter.BundleHolder(bundle));
        PrescriptionListAdapter adapter = holder.adapter;
        // Tracking runs after the navigation event is posted.
        adapter.imageLoader.logEvent2(adapter.resourceHelper.start("patient - prescriptions - started fulfilment").withStartedFrom("appointment details screen").build());
    }

    public PrescriptionFulfilmentClickListener(PrescriptionListAdapter.PrescriptionViewHolder holder) {
        this.holder = holder;
    }
}
