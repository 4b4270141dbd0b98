/*
 * Forwards the result of a single appointment-slots request, but only while the enabled supplier
 * returns true. On success it passes the window's slot list with the gender fixed at construction,
 * then the window itself. On error it runs onFailure and then onFinish. The ErrorHandlingView is
 * only handed to the SingleViewObserver base.
 */
package app.booking.slots;

import app.functional.PairConsumer;
import app.functional.ValueConsumer;
import app.functional.ValueSupplier;
import app.functional.VoidAction;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import com.syrolio.webservice.entities.DcaAppointmentSlot;
import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;
import com.syrolio.webservice.entities.DcaDoctorGender;

import java.util.List;

public class BookingSlotsObserver extends SingleViewObserver {
    public final ValueConsumer<DcaAppointmentSlotsWindow> windowConsumer;
    public final PairConsumer<List<DcaAppointmentSlot>, DcaDoctorGender> slotsConsumer;
    public final ValueSupplier<Boolean> enabled;
    public final VoidAction onFinish;
    public final VoidAction onFailure;
    public final DcaDoctorGender gender;

    @Override
    public void onValue(Object t) {
        DcaAppointmentSlotsWindow window = (DcaAppointmentSlotsWindow) t;
        // enabled is read on every callback, so a result arriving after it turns false is dropped
        // with no further calls.
        if (enabled.get().booleanValue()) {
            slotsConsumer.accept(window.getSlots(), gender);
            windowConsumer.accept(window);
        }
    }

    @Override
    public void onError(Throwable e) {
        // When disabled, neither onFailure nor onFinish runs, so no finish signal follows the
        // error.
        if (enabled.get().booleanValue()) {
            onFailure.invoke();
            // onFinish is invoked only on this error path; onValue never calls it.
            onFinish.invoke();
        }
    }

    public BookingSlotsObserver(ErrorHandlingView errorHandlingView, DcaDoctorGender gender, ValueConsumer<DcaAppointmentSlotsWindow> windowConsumer, PairConsumer<List<DcaAppointmentSlot>, DcaDoctorGender> slotsConsumer, ValueSupplier<Boolean> enabled,
            VoidAction onFinish, VoidAction onFailure) {
        super(errorHandlingView);
        this.windowConsumer = windowConsumer;
        this.slotsConsumer = slotsConsumer;
        this.enabled = enabled;
        this.onFinish = onFinish;
        this.onFailure = onFailure;
        this.gender = gender;
    }
}
