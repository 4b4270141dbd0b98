/*
 * Requests a code for the phone number chosen on the booking phone screen. It shows the loader,
 * builds a request from the picker's country code and number, and passes it to the screen's
 * presenter with a resend callback.
 */
package app.signup;

import android.view.View;

import com.syrolio.webservice.entities.DcaRequestOtp;

public final
class RequestOtpClickListener
    implements View.OnClickListener
{

	public final
	BookingPhoneActivity presenter;

	public
	RequestOtpClickListener( BookingPhoneActivity presenter ) {

		this.presenter = presenter;
	}

	@Override
	public
	void onClick( View view ) {

		final BookingPhoneActivity page =
			presenter;

		page.loaderManager.show( page );

		final DcaRequestOtp requestOtpModel =
			new DcaRequestOtp(
				 page.phonePicker.getSelectedCountryCode()
				,page.phonePicker.getSelectedPhoneValue()
			);

		page.presenter.requestOtp(
			 requestOtpModel
			,new ResendCodeCallback( page )
		);
	}


}
