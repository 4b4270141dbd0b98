/*
 * On click, publishes this row's item key, wrapped in a StringHolder, through the navigator of the
 * adapter reached via the prescription view holder. The key is fixed when the listener is built,
 * so each bind needs its own listener.
 */
package app.ui.adapters;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final PrescriptionListAdapter.PrescriptionViewHolder holder;
    public final String itemKey;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrescriptionListAdapter.PrescriptionViewHolder holder = this.holder;
        String itemKey = this.itemKey;
        holder.adapter.navigator.publish(new PrescriptionListAdapter.StringHolder(itemKey));
    }

    public ItemClickListener(PrescriptionListAdapter.PrescriptionViewHolder holder, String itemKey) {
        this.holder = holder;
        this.itemKey = itemKey;
    }
}
