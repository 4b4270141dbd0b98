/*
 * Submits voucher activation. Each click posts a one-shot Event to resultEvents that pairs the
 * view model's activationCode with its code.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.ActivationVerificationVoucherActivity;

import app.appointment.detail.Event;
import app.viewmodel.ActivationCodeViewModel;

import kotlin.Pair;

public final class ActivationSubmitClickListener implements View.OnClickListener {
    public final ActivationVerificationVoucherActivity activity;

    @Override
    public final void onClick(View view) {
        // The values are read at click time, so code holds whatever ExternalReferenceTextListener
        // last stored.
        ActivationCodeViewModel viewModel = this.activity.verificationViewModel;
        // Emits the activation code together with the entered reference
        viewModel.resultEvents.postValue(new Event<>(new Pair<>(viewModel.activationCode, viewModel.code)));
    }

    public ActivationSubmitClickListener(ActivationVerificationVoucherActivity activationVerificationVoucherActivity) {
        this.activity = activationVerificationVoucherActivity;
    }
}
