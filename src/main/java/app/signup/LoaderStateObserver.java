package app.signup;

import app.lifecycle.NavigationKt;
import v.r.p;

public final
class LoaderStateObserver
    implements p
{

	public final
	PaymentActivity activity;

	public
	LoaderStateObserver( PaymentActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void d( Object data ) {

		// Any value not counted as true dismisses the loader.
		if ( NavigationKt.isTrue( (Boolean) data ) )
			activity.showLoader();
		else
			activity.dismissLoader();
	}
}
