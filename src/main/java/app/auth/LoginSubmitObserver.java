/*
 * Handles a login submit event. It hides the keyboard and resets the login state when the entered
 * email differs from the stored username. Only if both email and password are non-empty does it
 * show the loader and start a login, whose mapped result is handed to LoginVerificationObserver.
 */
package app.auth;

import com.syrolio.activities.authentication.LoginActivity;

import io.reactivex.Single;

public final class LoginSubmitObserver implements io.reactivex.functions.Consumer {
    public final LoginActivity activity;

    @Override
    public final void accept(Object value) {
        LoginActivity activity = this.activity;

        activity.hideKeyboard();

        // A changed account clears the login manager and forces the "actionLogin" path that
        // handleAction reads later.
        if (activity.email != null && !activity.email.equals(activity.signalRClient.getUsername())) {
            activity.loginManager.clear();
            activity.action = "actionLogin";
        }

        boolean hasEmail = activity.email != null && activity.email.length() > 0;
        boolean hasCredentials = hasEmail && activity.password != null && activity.password.length() > 0;

        if (hasCredentials) {
            activity.loader.show(activity);

            Single obs = activity.loginManager.login(activity.email, activity.password)
                    .flatMap(new LoginStateMapper(activity));

            LoginVerificationObserver sub = new LoginVerificationObserver(activity, activity);

            obs.subscribe(sub);
            activity.subscriptions.add(sub);
        }
    }

    public LoginSubmitObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
