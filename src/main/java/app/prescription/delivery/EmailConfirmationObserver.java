/*
 * Once a user arrives, sets the order view model's titleText to the confirmation email string,
 * with the user's email as the single format argument.
 */
package app.prescription.delivery;

import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import io.reactivex.functions.Consumer;

public final class EmailConfirmationObserver implements Consumer {

    public final PrescriptionOrderViewModel viewModel;

    public EmailConfirmationObserver(PrescriptionOrderViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object o) {
        DcaUser it = (DcaUser) o;
        this.viewModel.titleText.setValue(
                this.viewModel.context.getString(
                        R.string.book_appt_confirm_email_text,
                        new Object[]{it.getEmail()}
                )
        );
    }
}
