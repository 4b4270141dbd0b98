/*
 * Rx consumer that validates the typed voucher code. It hides the keyboard, shows the loader, asks
 * the presenter to check the code for the activity's apptId, and hands the result to an
 * AddVoucherSubscriber.
 */
package app.booking;

import com.syrolio.activities.appointment.AddVoucherActivity;
import com.syrolio.webservice.entities.DcaVoucherValidationResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public final class AddVoucherApplyListener implements io.reactivex.functions.Consumer {

    public final AddVoucherActivity activity;

    @Override
    public final void accept(Object it) {
        AddVoucherActivity activity = this.activity;
        activity.hideKeyboard();
        String selectedValue = activity.voucherEditText.getSelectedValue();
        activity.loaderManager.show(activity);
        CompositeDisposable disposables = activity.disposables;
        Observable<DcaVoucherValidationResponse> observable =
                activity.presenter.validateVoucher(selectedValue, activity.apptId);
        AddVoucherSubscriber observer = new AddVoucherSubscriber(activity, activity);
        observable.subscribe(observer);
        // Adding the subscriber to the activity's CompositeDisposable lets the pending check be
        // disposed together with the activity's other subscriptions.
        disposables.add(observer);
    }

    public AddVoucherApplyListener(AddVoucherActivity activity) {
        this.activity = activity;
    }
}
