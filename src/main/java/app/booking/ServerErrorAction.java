/*
 * Shows the general server error on the follow-up booking screen when invoked; it takes no input.
 */
package app.booking;

import com.syrolio.base.BaseActivity;

import app.functional.VoidAction;

public final class ServerErrorAction implements VoidAction {
	public final BookFollowUpActivity activity;

	@Override
	public final void invoke() {
		BaseActivity base = this.activity;
		base.showGeneralServerError();
	}

	public ServerErrorAction(BookFollowUpActivity activity) {
		this.activity = activity;
	}
}
