/*
 * Injection provider that returns a new LoginEventBuilder on every get. InstanceHolder keeps one
 * shared provider, created when the holder class is first used.
 */
package app.analytics;

import javax.inject.Provider;

public final class LoginEventBuilderProvider implements Provider<LoginEventBuilder> {

	public static final class InstanceHolder {
		public static final LoginEventBuilderProvider INSTANCE = new LoginEventBuilderProvider();
	}

	@Override
	public LoginEventBuilder get() {
		return new LoginEventBuilder();
	}
}
