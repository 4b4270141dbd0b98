/*
 * Validates the add-card form each time its emission arrives and, if every check passes, starts
 * card payment through the view model. Name, number, CVV and both expiry pickers are checked
 * first, and each shows its own error. The chosen month and year must then lie in the future. On
 * success the entered values become a CardInformation and the Stripe publishable key is fetched,
 * with PaymentStarter and CardErrorHandler subscribed. On failure the scroll view jumps to the
 * first field that shows an error.
 */
package app.booking;

import android.content.Context;
import android.view.ViewGroup;

import com.syrolio.DcaApplication;
import com.syrolio.activities.appointment.BookAppointmentAddCardActivity;
import com.syrolio.customcontrols.DcaGreyRightDrawableEditText;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import g.a.patientmodels.CardInformation;
import app.appointment.CardPaymentViewModel;
import app.appointment.CardErrorHandler;
import app.appointment.PaymentStarter;
import app.booking2.DateUtils;

import java.util.Calendar;
import java.util.Date;

import io.reactivex.functions.Consumer;

public final class CreditCardFormValidator implements Consumer {
    public final BookAppointmentAddCardActivity activity;

    public CreditCardFormValidator(BookAppointmentAddCardActivity bookAppointmentAddCardActivity) {
        this.activity = bookAppointmentAddCardActivity;
    }

    @Override
    public final void accept(Object obj) {
        BookAppointmentAddCardActivity activity = this.activity;
        activity.hideKeyboard();
        boolean nameValid = DateUtils.validateRequiredText(activity.nameEditText,
                activity.getResources().getString(R.string.book_appt_step_three_add_credit_card_name_header));
        boolean numberValid = DateUtils.validateRequiredText(activity.numberEditText,
                activity.getResources().getString(R.string.book_appt_step_three_add_credit_card_number_header));
        DcaGreyRightDrawableEditText cvvField = activity.cvvEditText;
        String cvvHeader = activity.getResources().getString(R.string.book_appt_step_three_add_credit_card_cvv_number_header);
        Context appContext = DcaApplication.getAppContext();
        // The CVV is checked here rather than through DateUtils, and an empty value gets the
        // header text followed by the shared mandatory-field message.
        boolean cvvValid = NavigationKt.isNotNullOrEmpty(cvvField.getSelectedValue());
        if (!cvvValid) {
            cvvField.setError(cvvHeader + " "
                    + appContext.getResources().getString(R.string.mandatory_field_error_message));
        }
        boolean monthValid = DateUtils.validatePicker(activity.expiryMonthPicker,
                activity.getResources().getString(R.string.book_appt_step_three_add_credit_card_expiry_month_header));
        boolean yearValid = DateUtils.validatePicker(activity.expiryYearPicker,
                activity.getResources().getString(R.string.book_appt_step_three_add_credit_card_expiry_year_header));
        boolean expiryValid;
        // The expiry comparison runs only when both pickers have values, because it parses both of
        // them to integers.
        if (monthValid && yearValid) {
            int month = Integer.valueOf(activity.expiryMonthPicker.getSelectedValue());
            int year = Integer.valueOf(activity.expiryYearPicker.getSelectedValue());
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // Calendar.MONTH is zero-based, so a picked month of 3 lands on April. The cut-off is
            // therefore the first instant of the month after the printed one, and the card stays
            // valid through its printed month. A picked month of 12 rolls over to January of the
            // next year.
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date expiryDate = calendar.getTime();
            // If now is at or after the cut-off, the card has expired, and both pickers get the
            // same invalid-date message.
            if (!new Date().before(expiryDate)) {
                activity.expiryMonthPicker.setError(activity.getResources()
                        .getString(R.string.book_appt_step_three_add_credit_card_expiry_date_invalid));
                activity.expiryYearPicker.setError(activity.getResources()
                        .getString(R.string.book_appt_step_three_add_credit_card_expiry_date_invalid));
                expiryValid = false;
            } else {
                expiryValid = true;
            }
        } else {
            // When a picker is empty, its own error is already set and monthValid or yearValid
            // fails the final check, so this flag stays true.
            expiryValid = true;
        }
        if (nameValid && numberValid && cvvValid && monthValid && yearValid && expiryValid) {
            // Spaces are stripped from the card number, so '1234 5678' is sent as '12345678'.
            String cardNumber = activity.numberEditText.getSelectedValue().replace(" ", "");
            String cvvNumber = activity.cvvEditText.getSelectedValue();
            String expiryMonth = activity.expiryMonthPicker.getSelectedValue();
            String expiryYear = activity.expiryYearPicker.getSelectedValue();
            CardPaymentViewModel viewModel = activity.viewModel;
            viewModel.showLoading();
            viewModel.cardInformation = new CardInformation(cardNumber, Integer.parseInt(expiryMonth),
                    Integer.parseInt(expiryYear), cvvNumber);
            // The subscription is added to the view model's disposables, which ties its lifetime
            // to that container.
            viewModel.disposables.add(viewModel.paymentManager.fetchStripePublishableKey()
                    .subscribe(new PaymentStarter<>(viewModel), new CardErrorHandler<>(viewModel)));
        } else {
            // scroll to the first field that shows an error
            ViewGroup contentLayout = (ViewGroup) activity.findViewById(R.id.content_layout);
            // The checks run in form order (name, number, CVV, month, year), so only the topmost
            // error is scrolled to. The content layout's top is added because each field's top is
            // relative to that layout.
            if (activity.nameEditText.errorState) {
                int top = contentLayout.getTop();
                activity.scrollView.scrollTo(0, activity.nameEditText.getTop() + top);
            } else if (activity.numberEditText.errorState) {
                int top = contentLayout.getTop();
                activity.scrollView.scrollTo(0, activity.numberEditText.getTop() + top);
            } else if (activity.cvvEditText.hasError) {
                int top = contentLayout.getTop();
                activity.scrollView.scrollTo(0, activity.cvvEditText.getTop() + top);
            } else if (activity.expiryMonthPicker.errorShown) {
                int top = contentLayout.getTop();
                activity.scrollView.scrollTo(0, activity.expiryMonthPicker.getTop() + top);
            } else if (activity.expiryYearPicker.errorShown) {
                int top = contentLayout.getTop();
                activity.scrollView.scrollTo(0, activity.expiryYearPicker.getTop() + top);
            }
        }
    }
}
