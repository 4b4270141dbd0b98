/*
 * A javax.inject Provider. Each get call asks the context provider for a context and returns a new
 * SpannableTextHelper built from it.
 */
package app.ui.appointment.text;

import android.content.Context;

public final class SpannableTextHelperFactory implements javax.inject.Provider<SpannableTextHelper> {

	public final javax.inject.Provider<Context> contextProvider;

	public SpannableTextHelperFactory(javax.inject.Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public SpannableTextHelper get() {
		Context context = contextProvider.get();
		return new SpannableTextHelper(context);
	}
}
