/*
 * Read and write contract for the verification-urgent, verification-dialog and logged-in flags.
 */
package app.storage.preferences.verification;

public interface VerificationStore {

	boolean isVerificationUrgent();

	boolean shouldShowVerificationDialog();

	void setVerificationUrgent(boolean isUrgent);

	boolean isLoggedIn();

	void setShouldShowVerificationDialog(boolean show);

	void setLoggedIn(boolean loggedIn);
}
