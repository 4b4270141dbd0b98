/*
 * Inserts the received slots into a SlotAdapter at a fixed index and tells it exactly which rows
 * are new.
 */
package app.ui.adapters;

import java.util.Collection;
import java.util.List;

public final class ListInsertConsumer
implements io.reactivex.functions.Function {
    public final SlotAdapter adapter;
    public final int position;

    public ListInsertConsumer(SlotAdapter slotAdapter, int position) {
        this.adapter = slotAdapter;
        this.position = position;
    }

    @Override
    public final Object apply(Object object) {
        SlotAdapter adapter = this.adapter;
        int position = this.position;
        Collection collection = (List) object;
        adapter.items.addAll(position, collection);
        // A precise range lets existing rows keep their views; for example, 3 items at position 2
        // become rows 2 to 4, and the old rows from 2 onward move down by 3.
        adapter.notifyItemRangeInserted(position, collection.size());
        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
    }
}
