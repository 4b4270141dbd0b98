/*
 * Shows the customer's stored card on PaymentActivity once card details arrive. It releases the
 * loader, marks the card button selected and labels it with masked digits and the expiry. The pay
 * button is enabled, with a click listener, only when a default card token exists.
 */
package app.signup;

import com.syrolio.webservice.entities.DcaCustomerPaymentDetail;

import app.lifecycle.NavigationKt;
import app.ui.tags.ResponseCallback;

public class CardDetailsCallback implements ResponseCallback {

    public final PaymentActivity activity;

    public CardDetailsCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        DcaCustomerPaymentDetail dcaCustomerPaymentDetail = (DcaCustomerPaymentDetail) o;
        activity.loaderManager.releaseDialog();
        // A null result releases the loader and changes nothing else, so the card and pay buttons
        // keep their earlier state.
        if (dcaCustomerPaymentDetail != null) {
            PaymentActivity paymentActivity = activity;
            String lastFourDigits = dcaCustomerPaymentDetail.getLastFourDigits();
            String expirationMonth = dcaCustomerPaymentDetail.getExpirationMonth();
            String expirationYear = dcaCustomerPaymentDetail.getExpirationYear();
            paymentActivity.cardButton.setSelected(true);
            // For example, last digits 4242, month 08 and year 25 give "**** **** **** 4242
            // (Expires 08/25)".
            paymentActivity.cardButton.setText("**** **** **** " + lastFourDigits + " (Expires " + expirationMonth + "/" + expirationYear
                    + ")");
            // Paying is only possible once a default card is stored
            if (NavigationKt.isNotNullOrEmpty(dcaCustomerPaymentDetail.getDefaultCardToken())) {
                paymentActivity.payButton.setEnabled(true);
                paymentActivity.payButton.setOnClickListener(new PaymentMethodClickListener(paymentActivity));
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Errors release the loader before the server error is shown, so the dialog does not stay
        // on screen.
        activity.loaderManager.releaseDialog();
        activity.showGeneralServerError();
    }
}
