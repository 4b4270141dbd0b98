/*
 * Handles the user record loaded for the add-dependant form. With no user or an empty GP practice,
 * it disables the same-GP toggle: it removes its listeners, makes it unclickable and greys its
 * text. Otherwise it fills the form's GP details from the user. Errors show the general server
 * error.
 */
package app.signup;

import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.widgets.ToggleCheckboxView;
import app.familymember.form.FamilyMemberForm;
import app.ui.tags.ResponseCallback;

public
class GpDetailsCallback
    implements ResponseCallback
{

	public final
	AddDependantActivity presenter;

	public
	GpDetailsCallback(AddDependantActivity presenter ) {

		this.presenter = presenter;
	}

	@Override
	public
	void onResponse( Object data ) {

		final DcaUser user =
			(DcaUser) data;

		if ( user == null
		|| NavigationKt.isNullOrEmpty( user.getGpPractice() ) ) {

			// No GP practice: lock the GP toggle and grey it out
			final FamilyMemberForm form =
				presenter.familyMemberForm;

			form.sameGpToggle.setOnCheckedChangeListener( null );
			form.sameGpToggle.setOnToggleViewClicked( null );

			final ToggleCheckboxView gpToggle =
				form.sameGpToggle;

			// Both the row layout and the toggle itself are made unclickable, so neither part
			// responds to taps.
			gpToggle.contentLayout.setClickable( false );
			gpToggle.toggle.setClickable( false );
			gpToggle.toggleText.setTextColor(
				gpToggle.getResources().getColor( R.color.colorLighterMilkyGrey )
			);
			// Returning here leaves the form's GP details unset.
			return;
		}

		final String gpPracticeName =
			user.getGpPractice();

		final boolean hasGpPracticeName =
			NavigationKt.isNotNullOrEmpty( gpPracticeName );

		if ( hasGpPracticeName ) {

			presenter.familyMemberForm.setGpDetails( new DcaGpDetails( user ) );
		}
	}

	@Override
	public
	void onError( String message ) {

		presenter.showGeneralServerError();
	}


}
