package app.ui.appointment.text;

import android.content.Context;

public final class SpannableTextHelperFactory implements z.a.a<SpannableTextHelper> {

	public final z.a.a<Context> contextProvider;

	public SpannableTextHelperFactory(z.a.a<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	/**
	 * Each call builds a new SpannableTextHelper from the provider's current Context.
	 */
	@Override
	public SpannableTextHelper get() {
		Context context = contextProvider.get();
		return new SpannableTextHelper(context);
	}
}
