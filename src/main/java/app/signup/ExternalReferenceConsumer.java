/*
 * Reveals the external reference field on the voucher screen when a header text arrives. It
 * disables the continue button, gives the field the header and a hint built from the header, makes
 * it visible, and attaches a listener that reports typed values back to the view model.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.ActivationVerificationVoucherActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.perkbox.medical.R;

import app.functional.ValueConsumer;

public final class ExternalReferenceConsumer implements ValueConsumer {
    public final ActivationVerificationVoucherActivity activity;

    @Override
    public final void accept(Object value) {
        ActivationVerificationVoucherActivity activationVerificationVoucherActivity = this.activity;
        String headerText = (String) value;
        // Continue stays off until a reference is typed. The attached listener posts to
        // enabledEvents as the text changes.
        activationVerificationVoucherActivity.continueButton.setEnabled(false);
        DcaGreyEditText externalReferenceEditText = (DcaGreyEditText) activationVerificationVoucherActivity.findViewById(R.id.external_reference_edit_text);
        String externalRef = activationVerificationVoucherActivity.getString(R.string.activation_code_external_reference_hint, headerText);
        externalReferenceEditText.setHeaderText(headerText);
        externalReferenceEditText.setEditTextHint(externalRef);
        externalReferenceEditText.setVisibility(View.VISIBLE);
        // A new listener replaces the field's previous one each time a header text is accepted.
        externalReferenceEditText.setListener(new ExternalReferenceTextListener(activationVerificationVoucherActivity));
    }

    public ExternalReferenceConsumer(ActivationVerificationVoucherActivity activationVerificationVoucherActivity) {
        this.activity = activationVerificationVoucherActivity;
    }
}
