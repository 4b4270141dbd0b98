/*
 * Computes, when called, the slots that start at the given time and that the filter does not
 * reject.
 */
package app.ui.adapters;

import com.syrolio.webservice.entities.DcaAppointmentSlot;

import app.functional.ValueMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FilteredSlotsCallable
implements Callable {
    public final ValueMapper filter;
    public final List slots;
    public final long startTime;

    public FilteredSlotsCallable(List list, long startTime, ValueMapper valueMapper) {
        this.slots = list;
        this.startTime = startTime;
        this.filter = valueMapper;
    }

    @Override
    public final Object call() {
        List slots = this.slots;
        long startTime = this.startTime;
        ValueMapper filter = this.filter;
        ArrayList list;
        // A null input list yields null, not an empty list.
        if (slots != null) {
            list = new ArrayList<>(slots.size());
            for (DcaAppointmentSlot slot : (List<DcaAppointmentSlot>) slots) {
                // A slot stays only when isStartEqualTo matches and the filter returns false; with
                // FalseSlotFilter and starts [t, t2, t] against time t, two slots are kept.
                if (slot.isStartEqualTo(startTime) && !(Boolean) filter.apply(slot)) {
                    list.add(slot);
                }
            }
        } else {
            list = null;
        }
        return list;
    }
}
