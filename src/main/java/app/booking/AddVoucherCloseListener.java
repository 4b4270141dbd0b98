/*
 * Click listener that hides the soft keyboard and then finishes the add-voucher activity.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.AddVoucherActivity;

public final class AddVoucherCloseListener implements View.OnClickListener {

    public final AddVoucherActivity activity;

    @Override
    public final void onClick(View it) {
        AddVoucherActivity activity = this.activity;
        activity.hideKeyboard();
        activity.finish();
    }

    public AddVoucherCloseListener(AddVoucherActivity activity) {
        this.activity = activity;
    }
}
