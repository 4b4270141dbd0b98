/*
 * Watches a Boolean live value for the payment screen and shows the general server error only when
 * the value is non-null and true. False and null do nothing.
 */
package app.signup;

import app.lifecycle.NavigationKt;
import androidx.lifecycle.Observer;

public final
class GeneralServerErrorObserver
    implements Observer
{

	public final
	PaymentActivity activity;

	public
	GeneralServerErrorObserver( PaymentActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onChanged( Object data ) {

		final Boolean showError = (Boolean) data;

		if ( NavigationKt.isNonNullAndTrue( showError ) ) {

			activity.showGeneralServerError();
		}
	}
}
