/*
 * Moves from the voucher verification screen to voucher account creation. It unpacks a pair of
 * activation code information and external reference, and puts both on the intent as extras along
 * with the activity's activation code. It then starts the activity and sets a fade-in and
 * slide-down transition.
 */
package app.signup;

import android.content.Intent;

import com.syrolio.activities.authentication.CreateAccountVoucherActivity_;
import com.syrolio.activities.signup.ActivationVerificationVoucherActivity;
import com.syrolio.webservice.entities.ActivationCodeInformation;
import com.perkbox.medical.R;

import app.functional.ValueConsumer;

import kotlin.Pair;

public final
class VoucherNavigationAction
    implements ValueConsumer
{

	public final
	ActivationVerificationVoucherActivity activity;

	public
	VoucherNavigationAction( ActivationVerificationVoucherActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void accept( Object value ) {

        // The cast is unchecked, so a value of another shape only fails with a ClassCastException
        // when its parts are read below.
        final Pair<ActivationCodeInformation, String> navDetails =
            (Pair<ActivationCodeInformation, String>) value;

        final ActivationCodeInformation information =
            navDetails.getFirst();

        final String externalReference =
            navDetails.getSecond();

        final String activationCode =
            activity.activationCode;

        final Intent intent =
            new Intent( activity, CreateAccountVoucherActivity_.class );

        intent.putExtra( "activationCode", activationCode );
        intent.putExtra( "com.syrolio.key.EXTERNAL_REFERENCE", externalReference );
        intent.putExtra( "activationInformationVerification", information );

        activity.startActivity( intent );
        activity.overridePendingTransition( R.anim.welcome_fade_in, R.anim.login_slide_down );
	}
}
