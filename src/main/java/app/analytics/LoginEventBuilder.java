/*
 * Login event builder: start names the event, and withSuccessfulLogin stores the outcome as "yes"
 * or "no" under "successful_login".
 */
package app.analytics;

public final class LoginEventBuilder extends AnalyticsBase implements LoginEvents {

	@Override
	public LoginEvents withSuccessfulLogin(boolean successful) {
		event.putProperty("successful_login", successful ? "yes" : "no");
		return this;
	}

	@Override
	public LoginEvents start(String eventName) {
		startEvent(eventName);

		return this;
	}
}
