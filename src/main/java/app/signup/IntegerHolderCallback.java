/*
 * Stores an integer reply as the sort order of the given profile details holder. Failures are
 * reported through the add-dependant screen's general server error.
 */
package app.signup;

import app.medhistory.fields.ProfileDetails;
import app.ui.tags.ResponseCallback;

public
class IntegerHolderCallback
    implements ResponseCallback
{

	public final
	AddDependantActivity owner;

	public final
	ProfileDetails holder;

	public
	IntegerHolderCallback(AddDependantActivity owner, ProfileDetails holder ) {

		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public
	void onResponse( Object data ) {

		final Integer sortOrderValue =
			(Integer) data;

		holder.sortOrder = sortOrderValue;
	}

	@Override
	public
	void onError( String message ) {

		owner.showGeneralServerError();
	}

}
