/*
 * Fingerprint gateway built on PinPreferences and the Android keystore. Most accessors forward
 * straight to a preference, but under a different name: setAlias and getAlias use the PIN, and
 * setPrompted writes the fingerprint-enabled flag that isEnabled reads. enableFingerprint checks
 * device support, generates an AES/CBC/PKCS7 key that requires user authentication, and
 * initialises the shared cipher with that key for encryption. Only when all of this succeeds does
 * it set fingerprint-enabled. getCryptoObject wraps that cipher, so it is useful only after a
 * successful enableFingerprint.
 */
package app.booking2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.pin.PinPreferences;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject;

@SuppressLint({"NewApi"})
public class FingerprintAuthenticator implements FingerprintGateway {

    // These fields are static, so every instance shares the keystore and generator that the most
    // recent enableFingerprint call loaded.
    public static KeyStore keyStore;
    public static KeyGenerator keyGenerator;

    // The cipher stays null until enableFingerprint reaches Cipher.getInstance. Before that,
    // getCryptoObject wraps null.
    public Cipher cipher;
    public Context context;
    public PinPreferences preferences;

    public FingerprintAuthenticator(Context context, PinPreferences shared) {
        this.context = context;
        preferences = shared;
    }

    @Override
    public boolean isEnabled() {
        return preferences.isFingerprintEnabled();
    }

    @Override
    public void setAlias(String value) {
        preferences.setPin(value);
    }

    @Override
    public String getAlias() {
        return preferences.getPin();
    }

    @Override
    public void setRetryEnabled(boolean value) {
        // setRetryEnabled writes the login-consent flag, which isLocked reads. setLocked writes
        // stay-logged-in, which isSecure reads. isSupported checks whether a PIN or fingerprint is
        // stored.
        preferences.setLoginConsentCompleted(value);
    }

    @Override
    public void setLocked(boolean value) {
        preferences.setStayLoggedIn(value);
    }

    @Override
    public boolean isLocked() {
        return preferences.isLoginConsentCompleted();
    }

    @Override
    public boolean isSecure() {
        return preferences.isStayLoggedIn();
    }

    @Override
    public boolean isSupported() {
        return preferences.hasPinOrFingerprint();
    }

    @Override
    public void setPrompted(boolean value) {
        preferences.setFingerprintEnabled(value);
    }

    @Override
    public CryptoObject getCryptoObject() {
        return new CryptoObject(cipher);
    }

    @Override
    public boolean isFingerprintAvailable() {
        // The fingerprint APIs used here need API 23 (M), so earlier devices always report
        // fingerprint as unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        // A null KeyguardManager skips this check rather than failing. The fingerprint manager
        // check below is skipped the same way.
        if (keyguardManager != null) {
            if (!keyguardManager.isKeyguardSecure()) {
                // No PIN, password or pattern is set up
                return false;
            }
        }

        // Without the USE_FINGERPRINT permission the manager cannot be used, so the method reports
        // unavailable before it touches the hardware.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            // Fingerprint permission is not granted
            return false;
        }

        if (fingerprintManager != null) {
            if (!fingerprintManager.isHardwareDetected()) {
                // No fingerprint sensor on the device
                return false;
            }

            if (!fingerprintManager.hasEnrolledFingerprints()) {
                // No fingerprints are registered
                return false;
            }
        }
        // Reached only when every check that could run has passed. For example, a secure keyguard,
        // the permission granted, a sensor present and one enrolled finger all give true.
        return true;
    }

    @Override
    public boolean enableFingerprint() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        if (!isFingerprintAvailable()) {
            return false;
        }
        boolean hasKey = false;
        boolean validate = false;

        try {
            // This is the only failure that escapes as an exception. Every later failure is
            // swallowed and leaves the result false.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException ex) {
            throw new RuntimeException("Failed to get an instance of KeyStore", ex);
        }

        try {
            keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            try {
                // The Android keystore needs no stream or password, so load(null) is its standard
                // initialisation.
                keyStore.load(null);
                // The key alias "DcaFingerprintKey" is shared with the lookup below. The CBC mode
                // and PKCS7 padding must match the cipher transformation above, or init fails.
                // Requiring user authentication ties each operation with the key to an
                // authentication.
                keyGenerator.init(new

                    KeyGenParameterSpec.Builder("DcaFingerprintKey", KeyProperties.PURPOSE_ENCRYPT |
                    KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());

                keyGenerator.generateKey();
                // hasKey records that the key was generated. The next block still runs if
                // generation failed.
                hasKey = true;
            } catch (NoSuchAlgorithmException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException ignore) {
            }

            try {
                keyStore.load(null);
                // getKey reads back the alias generated above. If that key is missing, unusable or
                // invalidated, init throws, and the catch leaves validate false.
                SecretKey key = (SecretKey) keyStore.getKey("DcaFingerprintKey", null);
                // Initialising in ENCRYPT_MODE checks that the stored key works with this cipher.
                // KeyPermanentlyInvalidatedException is a subclass of InvalidKeyException, so it
                // is caught here as well.
                cipher.init(Cipher.ENCRYPT_MODE, key);
                validate = true;
            } catch (KeyStoreException
                | CertificateException
                | UnrecoverableKeyException
                | IOException
                | NoSuchAlgorithmException
                | InvalidKeyException ignore) {
            }

        } catch (NoSuchAlgorithmException
            | NoSuchProviderException
            | NoSuchPaddingException ignore) {
            // Without the key generator or cipher fingerprint stays disabled
        }

        boolean result = false;

        // Both steps must succeed. For example, hasKey true with validate false gives a result of
        // false and leaves the preference unchanged. A failure never sets the preference to false.
        if (hasKey && validate) {
            result = true;
            preferences.setFingerprintEnabled(true);
        }

        return result;
    }
}
