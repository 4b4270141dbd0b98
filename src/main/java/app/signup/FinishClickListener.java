/*
 * Closes the phone booking screen on any click by finishing the activity it was built with.
 */
package app.signup;

import android.view.View;

public final
class FinishClickListener
    implements View.OnClickListener
{

	public final
	BookingPhoneActivity finishable;

	public
	FinishClickListener( BookingPhoneActivity finishable ) {

		this.finishable = finishable;
	}

	@Override
	public
	void onClick( View view ) {
		finishable.finish();
	}


}
