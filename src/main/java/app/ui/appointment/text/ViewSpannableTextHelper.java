/*
 * Keeps the given context both as hostContext and as the inherited context that every helper
 * method uses.
 */
package app.ui.appointment.text;

import android.content.Context;

public final class ViewSpannableTextHelper extends SpannableTextHelper {

	public Context hostContext;

	public ViewSpannableTextHelper(Context hostContext) {
		super(hostContext);
		this.hostContext = hostContext;
		this.context = hostContext;
	}
	
}
