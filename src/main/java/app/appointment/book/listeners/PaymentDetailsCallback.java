/*
 * Fills the third booking step's payment summary from a payment response. Appointment details give
 * the price, the total, the pay-button label, the voucher visibility and the plan name. Customer
 * details give the masked card text passed to the fragment's updateCardButton. Nothing runs unless
 * the fragment is attached, and an error shows the fragment's generic error when it has an
 * activity.
 */
package app.appointment.book.listeners;

import android.view.View;

import app.lifecycle.NavigationKt;
import app.booking2.AppUtils;
import app.ui.tags.ResponseCallback;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;
import com.syrolio.webservice.entities.DcaPayment;
import com.perkbox.medical.R;

public class PaymentDetailsCallback implements ResponseCallback {

        public final BookAppointmentStepThreeFragment fragment;

        public PaymentDetailsCallback(BookAppointmentStepThreeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Object data) {

            DcaPayment payment = (DcaPayment) data;
            if (fragment.isAdded()) {

                if (payment != null) {
                    if (payment.getAppointmentPaymentDetails() != null) {

                        // The prices, button label and voucher row all depend on a currency being
                        // present; without one only the plan name below is set.
                        if (payment.getAppointmentPaymentDetails().getCurrency() != null) {
                            String currencySymbol = NavigationKt.currencySymbol(payment.getAppointmentPaymentDetails().getCurrency());

                            if (currencySymbol != null) {
                                String priceText = AppUtils.formatDecimal(payment.getAppointmentPaymentDetails().getPrice());
                                if (priceText != null) {
                                    fragment.priceValueText.setText(currencySymbol + priceText);
                                }
                                // priceText is reused for the total, so the pay button below shows
                                // the total price rather than the base price.
                                priceText = AppUtils.formatDecimal(payment.getAppointmentPaymentDetails().getTotalPrice());
                                if (priceText != null) {
                                    fragment.totalValueText.setText(currencySymbol + priceText);
                                }
                                if (priceText != null) {

                                    String buttonText = fragment.getResources().getString(R.string.book_appt_step_three_pay_btn);
                                    fragment.payButton.setupButtonText(buttonText + " " + currencySymbol + priceText);
                                }
                            }

                            // The voucher row is only ever made visible here, never hidden, so it
                            // keeps its earlier visibility when vouchers are not allowed.
                            if(payment.getAppointmentPaymentDetails().isCanAddVoucher()){
                                fragment.voucherLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        // 0 = annual, 1 = monthly, 2 = pay as you go
                        switch (payment.getAppointmentPaymentDetails().getPaymentType()) {
                            case 0:
                                fragment.planValueText.setText(fragment.getResources().getString(R.string.payment_plan_annual));
                                break;
                            case 1:
                                fragment.planValueText.setText(fragment.getResources().getString(R.string.payment_plan_monthly));
                                break;
                            case 2:
                                fragment.planValueText.setText(fragment.getResources().getString(R.string.payment_plan_pay_as_go));
                                break;
                        }

                    }

                    if (payment.getCustomerPaymentDetails() != null) {

                        // The customer details are kept on the fragment even when the card text
                        // below cannot be built.
                        fragment.paymentDetail = payment.getCustomerPaymentDetails();

                        // Stays null, and is passed to updateCardButton as null, when the last
                        // four digits or either expiry part is missing.
                        String cardExpiryStr = null;

                        if (fragment.isAdded()) {

                            if (fragment.paymentDetail.getLastFourDigits() != null) {

                                if (fragment.paymentDetail.getExpirationMonth() != null && fragment.paymentDetail.getExpirationYear() != null) {

                                    // The month must parse as an integer, since Integer.valueOf
                                    // throws NumberFormatException otherwise. Months below 10 get
                                    // a leading zero, so 3 becomes 03, while 11 is used as given.
                                    int expiryMonth = Integer.valueOf(fragment.paymentDetail.getExpirationMonth());

                                    String year = fragment.paymentDetail.getExpirationYear();
                                    // Only the last two characters of the year are kept, so a
                                    // four-digit year is shortened to two digits.
                                    String shortYear = year.substring(year.length() - 2);

                                    String expiry;
                                    if (expiryMonth < 10) {

                                        expiry = "0" + expiryMonth + "/" + shortYear;

                                    } else {
                                        expiry = fragment.paymentDetail.getExpirationMonth() + "/" + shortYear;
                                    }

                                    // The card text shows twelve masked digits in groups, then the
                                    // stored last four digits, then the expiry in brackets.
                                    cardExpiryStr = "**** **** **** " + fragment.paymentDetail.getLastFourDigits() + " (Expires "+ expiry+ ")";
                                }
                            }

                        }

                        fragment.updateCardButton(cardExpiryStr);
                    }
                }
            }

        }

        @Override
        public void onError(String errorMessage) {
            if (fragment.getActivity() != null) {
                fragment.showError();
            }
        }
    }
