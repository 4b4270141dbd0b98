/*
 * Maps a list of dates to the slot adapter item whose index matches the date nearest a fixed
 * target, and returns it as an RxJava Maybe. The result is empty when the list is empty or when
 * the winning index is past the end of the adapter's items.
 */
package app.ui.adapters;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ClosestDateSelector implements io.reactivex.functions.Function {
    public final SlotAdapter slotAdapter;
    public final Date target;

    public ClosestDateSelector(SlotAdapter slotAdapter, Date date) {
        this.slotAdapter = slotAdapter;
        this.target = date;
    }

    // Picks the item at the position of the date nearest to the target, or nothing if there is none
    @Override
    public final Object apply(Object obj) {
        SlotAdapter slotAdapter = this.slotAdapter;
        Date date = this.target;
        List list = (List) obj;
        Objects.requireNonNull(slotAdapter);
        long time = date.getTime();
        // Both trackers start at -1, so the first date always becomes the current best.
        long closestDistance = -1;
        Iterator it = list.iterator();
        int index = 0;
        int closestIndex = -1;
        while (it.hasNext()) {
            long abs = Math.abs(time - ((Date) it.next()).getTime());
            // Strict < keeps the earliest index on ties. With target 100 and dates 90, 110, 105,
            // the distances are 10, 10 and 5, so index 2 wins; with only 90 and 110, index 0 wins.
            if (closestDistance == -1 || abs < closestDistance) {
                closestIndex = index;
                closestDistance = abs;
            }
            index++;
        }
        return (closestIndex == -1 || slotAdapter.items.size() <= closestIndex) ? io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE : io.reactivex.Maybe.just(slotAdapter.items.get(closestIndex));
    }
}
