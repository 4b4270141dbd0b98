/*
 * Retry handler for the post-appointment notes screen: each time the dismiss event arrives, it
 * reloads the details of the screen's current appointment, and the event value itself is not used.
 */
package app.booking;

import app.consent.dialog.ConsentConfirmDialog.DismissListener;

public final class RetryConsumer implements io.reactivex.functions.Consumer {
	public final PostApptNotesActivity presenter;

	@Override
	public final void accept(Object obj) {
		PostApptNotesActivity activity = presenter;
		DismissListener it = (DismissListener)obj;
		activity.loadAppointmentDetails(activity.appointment);
	}

	public RetryConsumer(PostApptNotesActivity presenter) {
		this.presenter = presenter;
	}
}
