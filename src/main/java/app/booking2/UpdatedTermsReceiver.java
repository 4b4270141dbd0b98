package app.booking2;

/**
 * Receives the updated terms for a screen; its running requests are cancelled with the screen.
 */
public interface UpdatedTermsReceiver extends Cancellable {
}
