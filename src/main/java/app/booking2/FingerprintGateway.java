/*
 * Contract for fingerprint and login-preference state plus keystore setup.
 * FingerprintAuthenticator implements it over PinPreferences, and getCryptoObject depends on
 * enableFingerprint having run first.
 */
package app.booking2;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject;

public interface FingerprintGateway {
    boolean isEnabled();

    void setAlias(String str);

    String getAlias();

    void setRetryEnabled(boolean echo);

    void setLocked(boolean stayLoggedIn);

    boolean isLocked();

    boolean isSecure();

    boolean isSupported();

    void setPrompted(boolean set);

    CryptoObject getCryptoObject();

    boolean isFingerprintAvailable();

    boolean enableFingerprint();
}
