/*
 * Fills the payment summary on PaymentActivity from the sign-up payment details: the plan, the
 * people covered, the total and the amount, plus the pay button text. A null result or an error
 * shows the general server error.
 */
package app.signup;

import com.syrolio.webservice.entities.DcaSignUpPaymentDetails;
import com.perkbox.medical.R;

import app.ui.tags.ResponseCallback;

public class PaymentDetailsCallback implements ResponseCallback {

    public final PaymentActivity activity;

    public PaymentDetailsCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        DcaSignUpPaymentDetails paymentDetails = (DcaSignUpPaymentDetails) o;
        if (paymentDetails != null) {
            PaymentActivity paymentActivity = activity;
            // The two parts are joined with one space; for example, area UK and plan type Annual
            // give "UK Annual".
            String plan = paymentDetails.getCoverageArea() + " " + paymentDetails.getPaymentPlanType();
            paymentActivity.planField.setPaymentDetailsValue(plan);
            paymentActivity.peopleCoveredField.setPaymentDetailsValue(paymentDetails.getPeopleCovered());
            // The total and the amount show the same discounted figure from formatTotal.
            paymentActivity.totalField.setPaymentDetailsValue(paymentActivity.formatTotal(paymentDetails));
            paymentActivity.amountField.setPaymentDetailsValue(paymentActivity.formatTotal(paymentDetails));
            // The button reads the pay label, a space, then that same formatted total.
            String payButtonText = paymentActivity.getString(R.string.book_appt_step_three_pay_btn) + " " + paymentActivity.formatTotal(paymentDetails);
            paymentActivity.payButton.setupButtonText(payButtonText);
        } else {
            activity.showGeneralServerError();
        }
    }

    @Override
    public void onError(String errorString) {
        activity.showGeneralServerError();
    }
}
