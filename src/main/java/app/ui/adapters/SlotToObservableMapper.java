/*
 * Turns a slot into a one-item Observable of its parsed start time. Parsing happens inside apply,
 * so a parse error surfaces there, and a null parse result makes Observable.just throw.
 */
package app.ui.adapters;

import com.syrolio.webservice.entities.DcaAppointmentSlot;

import app.booking2.DateUtils;

import io.reactivex.Observable;

public final class SlotToObservableMapper
implements io.reactivex.functions.Function {
    public static final SlotToObservableMapper INSTANCE = new SlotToObservableMapper();

    @Override
    public final Object apply(Object object) {
        return Observable.just(DateUtils.parseIsoDateTimeZ(((DcaAppointmentSlot) object).getStart()));
    }
}
