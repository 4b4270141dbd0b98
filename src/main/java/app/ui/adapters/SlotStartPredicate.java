/*
 * Keeps a slot only when NavigationKt.isNotNullOrEmpty accepts its start string; one shared
 * INSTANCE serves every caller.
 */
package app.ui.adapters;

import com.syrolio.webservice.entities.DcaAppointmentSlot;

import app.lifecycle.NavigationKt;

public final class SlotStartPredicate
implements io.reactivex.functions.Predicate {
    public static final SlotStartPredicate INSTANCE = new SlotStartPredicate();

    @Override
    public final boolean test(Object object) {
        return NavigationKt.isNotNullOrEmpty(((DcaAppointmentSlot) object).getStart());
    }
}
