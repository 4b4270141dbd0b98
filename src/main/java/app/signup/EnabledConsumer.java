/*
 * Sets the voucher screen's continue button enabled or disabled from each value it accepts. A
 * value that is not a Boolean fails the cast, and a null value fails unboxing.
 */
package app.signup;

import com.syrolio.activities.signup.ActivationVerificationVoucherActivity;

import app.functional.ValueConsumer;

public final class EnabledConsumer implements ValueConsumer {
    public final ActivationVerificationVoucherActivity activity;

    @Override
    public final void accept(Object value) {
        this.activity.continueButton.setEnabled(((Boolean) value).booleanValue());
    }

    public EnabledConsumer(ActivationVerificationVoucherActivity activationVerificationVoucherActivity) {
        this.activity = activationVerificationVoucherActivity;
    }
}
