/*
 * Fluent contract for login events: name the event and record whether login succeeded.
 */
package app.analytics;

public interface LoginEvents extends EventBuilder {

	LoginEvents withSuccessfulLogin(boolean successful);

	LoginEvents start(String eventName);

}
