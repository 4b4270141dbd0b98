/*
 * Mirrors a Boolean live value onto the payment screen's loader: true shows it, while false or
 * null dismisses it.
 */
package app.signup;

import app.lifecycle.NavigationKt;
import androidx.lifecycle.Observer;

public final
class LoaderStateObserver
    implements Observer
{

	public final
	PaymentActivity activity;

	public
	LoaderStateObserver( PaymentActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onChanged( Object data ) {

		if ( NavigationKt.isNonNullAndTrue( (Boolean) data ) )
			activity.showLoader();
		else
			activity.dismissLoader();
	}
}
