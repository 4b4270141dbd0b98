/*
 * Replaces a SlotAdapter's whole list with the received one, redraws every row and clears the
 * selection.
 */
package app.ui.adapters;

import java.util.List;

public final class AdapterListConsumer
implements io.reactivex.functions.Function {
    public final SlotAdapter adapter;

    public AdapterListConsumer(SlotAdapter slotAdapter) {
        this.adapter = slotAdapter;
    }

    @Override
    public final Object apply(Object object) {
        SlotAdapter slotAdapter = this.adapter;
        List list = (List) object;
        slotAdapter.items.clear();
        slotAdapter.items.addAll(list);
        slotAdapter.notifyDataSetChanged();
        // -1 marks no selected row, since the old index may not point at the same slot in the new
        // list.
        slotAdapter.selectedPosition = -1;
        // Returns an already-completed Completable, so the stream moves on as soon as the swap is
        // done.
        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
    }
}
