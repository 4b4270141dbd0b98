/*
 * Contract for PIN, fingerprint and login-preference settings, with a combined check for whether a
 * PIN or fingerprint is set.
 */
package app.pin;

public interface PinPreferences {
    boolean isFingerprintEnabled();

    void setPin(String pin);
    String getPin();

    void setLoginConsentCompleted(boolean isCompleted);
    void setStayLoggedIn(boolean prefToStayLoggedIn);
    boolean isLoginConsentCompleted();
    boolean isStayLoggedIn();
    boolean hasPinOrFingerprint();
    void setFingerprintEnabled(boolean isEnabled);
}
