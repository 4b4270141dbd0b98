package app.booking;

import com.syrolio.activities.appointment.AddVoucherActivity;
import com.syrolio.webservice.entities.DcaVoucherValidationResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Validates the entered voucher against the current booking details.
 */
public final class AddVoucherApplyListener implements y.b.y.d {

    public final AddVoucherActivity activity;

    @Override
    public final void accept(Object it) {
        AddVoucherActivity activity = this.activity;
        // The keyboard is hidden and the loader shown before the validation request starts.
        activity.hideKeyboard();
        String selectedValue = activity.voucherInput.getSelectedValue();
        activity.loaderManager.show(activity);
        CompositeDisposable disposables = activity.disposables;
        Observable<DcaVoucherValidationResponse> observable =
                activity.appointmentService.validateVoucher(selectedValue, activity.bookingDetails);
        VoucherValidationObserver observer = new VoucherValidationObserver(activity, activity);
        observable.c(observer);
        disposables.b(observer);
    }

    public AddVoucherApplyListener(AddVoucherActivity activity) {
        this.activity = activity;
    }
}
