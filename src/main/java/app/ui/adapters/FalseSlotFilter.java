/*
 * Slot filter that answers FALSE for every slot, so FilteredSlotsCallable drops none of them on
 * its account.
 */
package app.ui.adapters;

import com.syrolio.webservice.entities.DcaAppointmentSlot;

import app.functional.ValueMapper;

public final class FalseSlotFilter
implements ValueMapper {
    public static final FalseSlotFilter INSTANCE = new FalseSlotFilter();

    @Override
    public final Object apply(Object object) {
        // The cast still rejects a non-slot argument with ClassCastException.
        DcaAppointmentSlot slot = (DcaAppointmentSlot) object;
        return Boolean.FALSE;
    }
}
