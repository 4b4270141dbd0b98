/*
 * Opens the exit-payment confirmation dialog over the payment screen on click, using the
 * activity's support fragment manager and a fixed tag.
 */
package app.signup;

import android.view.View;

import app.dialog.ExitPaymentDialogFragment;

public final
class ExitPaymentClickListener
    implements View.OnClickListener
{

	public final
	PaymentActivity activity;

	public
	ExitPaymentClickListener( PaymentActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onClick( View view ) {

		new ExitPaymentDialogFragment().show(
			activity.getSupportFragmentManager(),
			"exitPaymentDialog"
		);
	}
}
