/*
 * Receives a successful voucher validation response, adds the code the user typed when there is
 * one, and hands the response back to the calling screen as an activity result before closing the
 * voucher screen. Errors go to the ErrorHandlingView passed to the base observer.
 */
package app.booking;

import android.content.Intent;

import com.syrolio.activities.appointment.AddVoucherActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.webservice.entities.DcaVoucherValidationResponse;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class AddVoucherSubscriber extends SingleViewObserver {
    public final AddVoucherActivity activity;

    public AddVoucherSubscriber(AddVoucherActivity addVoucherActivity, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.activity = addVoucherActivity;
    }

    @Override // app.network.rx.SingleViewObserver
    public void onValue(Object obj) {
        DcaVoucherValidationResponse dcaVoucherValidationResponse = (DcaVoucherValidationResponse) obj;
        DcaGreyEditText dcaGreyEditText = this.activity.voucherEditText;
        // The code is copied only when the edit text exists and has a selected value; otherwise
        // the response keeps whatever code it already carried.
        if (dcaGreyEditText != null && dcaGreyEditText.getSelectedValue() != null) {
            dcaVoucherValidationResponse.setVoucherCode(this.activity.voucherEditText.getSelectedValue());
        }
        Intent intent = new Intent();
        intent.putExtra("voucherResponse", dcaVoucherValidationResponse);
        // -1 is Activity.RESULT_OK, and the caller reads the response from the voucherResponse
        // extra.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
