/*
 * Click handler that removes an applied voucher on booking step three. It clears the voucher code
 * in the payment model, resets the voucher button to its add subtitle, hides the remove text and
 * clears the voucher price text. It then restores the total and pay button from the plain price
 * text.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;
import com.perkbox.medical.R;
import app.common.util.helpers.ActivityLauncher;

public final class VoucherRemoveClickListener implements View.OnClickListener {

    private final BookAppointmentStepThreeFragment fragment;

    public VoucherRemoveClickListener(BookAppointmentStepThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BookAppointmentStepThreeFragment fragment = this.fragment;

        fragment.viewModel.payment.setVoucherCode(null);
        // Deselected and re-enabled so the button can be used again.
        fragment.voucherButton.setSelected(false);

        fragment.voucherButton.setEnabled(true);
        fragment.voucherButton.setupBtnText(
                fragment.getActivity().getResources().getString(R.string.add_voucher_subtitle));

        fragment.removeVoucherText.setVisibility(View.GONE);
        fragment.voucherPriceText.setText("");

        // Total colour, total text and pay label change only when a price text exists. Otherwise
        // they keep their earlier values.
        if (fragment.priceValueText != null && fragment.priceValueText.getText() != null) {
            fragment.totalValueText.setTextColor(
                    fragment.getResources().getColor(R.color.colorDarkBlue));
            fragment.totalValueText.setText(fragment.priceValueText.getText());
            fragment.payButton.setupButtonText(
                    ActivityLauncher.Q(fragment.getResources().getString(R.string.book_appt_step_three_pay_btn), " ").append(fragment.priceValueText.getText()).toString());
        }
    }
}
