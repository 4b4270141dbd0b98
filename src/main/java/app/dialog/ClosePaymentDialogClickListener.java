package app.dialog;

import android.view.View;

public final class ClosePaymentDialogClickListener implements View.OnClickListener {
    public final PaymentDialog target;

    @Override
    public final void onClick(View view) {
        // Guarded dismissal; repeated taps after the payment dialog has closed are ignored.
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public ClosePaymentDialogClickListener(PaymentDialog target) {
        this.target = target;
    }
}
