/*
 * Shows the general server error on the post-appointment notes screen only when given true; false
 * does nothing, and null throws when unboxed.
 */
package app.booking;

import com.syrolio.base.BaseActivity;

import app.functional.ValueConsumer;

public final class ServerErrorConsumer implements ValueConsumer {
	public final PostApptNotesActivity presenter;

	@Override
	public final void accept(Object obj) {
		BaseActivity activity = presenter;
		Boolean showError = (Boolean)obj;
		if(showError) {
			activity.showGeneralServerError();
		}
	}

	public ServerErrorConsumer(PostApptNotesActivity presenter) {
		this.presenter = presenter;
	}
}
