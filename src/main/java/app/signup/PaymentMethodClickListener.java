package app.signup;

import android.view.View;

import app.viewmodel.PaymentViewModel;

public final
class PaymentMethodClickListener
    implements View.OnClickListener
{

	public final
	PaymentActivity activity;

	public
	PaymentMethodClickListener( PaymentActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onClick( final View view ) {

		final PaymentViewModel viewModel = activity.viewModel;

		// The pending token is what gets submitted as the payment method id.
		final String paymentMethodId = activity.pendingToken;

		// Runs before the submit, so the loader shows while the new attempt is sent.
		viewModel.showLoading();

		// Mask 4 leaves the third argument at its default value
		PaymentViewModel.submitPayment$default(
			viewModel
			,activity
			,paymentMethodId
			,null
			,4
		);
	}
}
