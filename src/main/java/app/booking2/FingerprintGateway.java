package app.booking2;

import v.j.f.b.c;

/**
 * Contract implemented by FingerprintAuthenticator; getCryptoObject wraps the cipher that
 * enableFingerprint prepares.
 */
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

    c getCryptoObject();

    boolean isFingerprintAvailable();

    boolean enableFingerprint();
}
