/*
 * Click handler for one SlotAdapter row: it records the row's index as the selection, publishes
 * that slot on slotSubject, then redraws all rows so the check mark moves.
 */
package app.ui.adapters;

import android.view.View;

public final class AdapterSelectionClickListener
implements View.OnClickListener {
    public final SlotAdapter adapter;
    public final int position;

    public AdapterSelectionClickListener(SlotAdapter slotAdapter, int position) {
        this.adapter = slotAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SlotAdapter adapter = this.adapter;
        // The index is the one captured when this listener was built.
        int n = adapter.selectedPosition = this.position;
        adapter.slotSubject.onNext(adapter.items.get(n));
        adapter.notifyDataSetChanged();
    }
}
