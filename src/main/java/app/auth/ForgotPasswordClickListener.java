/*
 * Sends the user from the login screen to the web-based password reset page, logging a navigation
 * event before handing the fixed address to the URL opener.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.LoginActivity;

import app.lifecycle.NavigationKt;

public final class ForgotPasswordClickListener implements View.OnClickListener {
	public final LoginActivity activity;

	@Override
	public final void onClick(View view) {
		LoginActivity owner = this.activity;
		// The event is logged before the page is opened.
		owner.pushManager.logEvent2(owner.coBrandingLoader.start("login - navigated to forgotten password").build());
		String forgotPasswordUrl = "https://member.clinic.example/Account/ForgotYourPassword";
		NavigationKt.openUrl(owner, forgotPasswordUrl);
	}

	public ForgotPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}
}
