package app.signup;

import app.lifecycle.NavigationKt;
import v.r.p;

public final
class GeneralServerErrorObserver
    implements p
{

	public final
	PaymentActivity activity;

	public
	GeneralServerErrorObserver( PaymentActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void d( Object data ) {

		final Boolean showError = (Boolean) data;

		// Only a value counted as true shows the error. Anything else does nothing.
		if ( NavigationKt.isTrue( showError ) ) {

			activity.showGeneralServerError();
		}
	}
}
