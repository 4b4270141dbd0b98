/*
 * Tracks the external reference typed on the voucher screen. It stores each non-blank value as the
 * view model's code and posts whether continuing is allowed.
 */
package app.signup;

import com.syrolio.activities.signup.ActivationVerificationVoucherActivity;
import com.syrolio.customcontrols.DcaGreyEditText;

import app.appointment.detail.Event;
import app.viewmodel.ActivationCodeViewModel;

public final class ExternalReferenceTextListener implements DcaGreyEditText.DcaEditTextListener {
    public final ActivationVerificationVoucherActivity activity;

    @Override
    public final void onValueChanged(DcaGreyEditText dcaEditText, String externalReference) {
        ActivationCodeViewModel activationCodeViewModel = this.activity.verificationViewModel;
        // Blank input, such as only spaces, posts false but leaves code at its last non-blank
        // value.
        if (!kotlin.text.StringsKt.isBlank(externalReference)) {
            activationCodeViewModel.code = externalReference;
            activationCodeViewModel.enabledEvents.postValue(new Event<>(Boolean.TRUE));
            return;
        }
        activationCodeViewModel.enabledEvents.postValue(new Event<>(Boolean.FALSE));
    }

    public ExternalReferenceTextListener(ActivationVerificationVoucherActivity activationVerificationVoucherActivity) {
        this.activity = activationVerificationVoucherActivity;
    }
}
