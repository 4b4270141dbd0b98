/*
 * Takes a list of items and writes two messages from it, nextStepsText then paymentText, each a
 * first-part string, the formatted item list and a second-part string.
 */
package app.prescription.delivery;

import com.perkbox.medical.R;

import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class DeliveryMessageObserver implements Consumer {

    public final PrescriptionDetailsViewModel viewModel;

    public DeliveryMessageObserver(PrescriptionDetailsViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object o) {
        List it = (List) o;
        String nextFeedback = this.viewModel.context.getResources().getString(
                R.string.prescriptions_delivery_confirmation_click_and_collect_what_next_content_first_part);
        String remainingStepsText = this.viewModel.context.getResources().getString(
                R.string.prescriptions_delivery_confirmation_click_and_collect_what_next_content_second_part);
        // The pattern puts a space after the first part but none before the second; e.g. parts A
        // and . with list x give A x. so the second part must carry any leading space it needs.
        String status = String.format(
                "%s %s%s",
                Arrays.copyOf(
                        new Object[]{nextFeedback, this.viewModel.formatItemList(it), remainingStepsText},
                        3
                )
        );
        this.viewModel.nextStepsText.setValue(status);
        // The same two variables are reused for the payment strings, after nextStepsText has
        // already been set.
        nextFeedback = this.viewModel.context.getResources().getString(R.string.appt_det_past_different_pharmacy_main_text);
        remainingStepsText = this.viewModel.context.getResources().getString(R.string.appt_det_past_different_pharmacy_remaining_text);
        String paymentText = String.format(
                "%s %s%s",
                Arrays.copyOf(
                        new Object[]{nextFeedback, this.viewModel.formatItemList(it), remainingStepsText},
                        3
                )
        );
        this.viewModel.paymentText.setValue(paymentText);
    }
}
