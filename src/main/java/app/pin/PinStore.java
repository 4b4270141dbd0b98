/*
 * Holds PIN, fingerprint, login-consent and stay-logged-in settings in SharedPreferences, writing
 * with apply. setPin stores only the value returned by NavigationKt.sha256Base64, and getPin
 * returns that stored form, so any check against it must hash its input the same way.
 */
package app.pin;

import android.content.SharedPreferences;

import app.lifecycle.NavigationKt;
import app.storage.preferences.BasePreferences;

import java.security.NoSuchAlgorithmException;

public class PinStore extends BasePreferences implements PinPreferences {

    public PinStore(SharedPreferences preferences) {
        super(preferences);
    }

    @Override
    public boolean isFingerprintEnabled() {
        return preferences.getBoolean("fingerprint", false);
    }

    @Override
    public void setPin(String pin) {
        String encodedPin = null;

        if (pin != null) {
            try {
                encodedPin = NavigationKt.sha256Base64(pin);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        // A null pin, or a NoSuchAlgorithmException while hashing, leaves encodedPin null. Putting
        // null removes the key, so hasPinOrFingerprint then reports no PIN unless fingerprint is
        // on.
        preferences.edit().putString("pinNumber", encodedPin).apply();
    }

    @Override
    public String getPin() {
        return preferences.getString("pinNumber", null);
    }

    @Override
    public void setLoginConsentCompleted(boolean isCompleted) {
        preferences.edit().putBoolean(
                "loginPreferencesConsentCompletion", isCompleted
        ).apply();
    }

    @Override
    public void setStayLoggedIn(boolean prefToStayLoggedIn) {
        preferences.edit().putBoolean(
                "userWantsToStayLoggedIn", prefToStayLoggedIn
        ).apply();
    }

    @Override
    public boolean isLoginConsentCompleted() {
        return preferences.getBoolean(
                "loginPreferencesConsentCompletion", false
        );
    }

    @Override
    public boolean isStayLoggedIn() {
        return preferences.getBoolean(
                "userWantsToStayLoggedIn", false
        );
    }

    @Override
    public boolean hasPinOrFingerprint() {
        // True when a hashed PIN is stored or the fingerprint flag is set; both defaults count as
        // absent.
        return
                preferences.getString("pinNumber", null) != null ||
                preferences.getBoolean("fingerprint", false);
    }

    @Override
    public void setFingerprintEnabled(boolean isEnabled) {
        preferences.edit().putBoolean("fingerprint", isEnabled).apply();

    }
}
