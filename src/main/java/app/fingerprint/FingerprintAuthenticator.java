/*
 * Starts a platform fingerprint scan and relays its results through the compat callback this class
 * extends, so one object both launches the scan and receives its outcome. authenticate checks
 * availability and API level, makes a fresh cancellation holder, converts the compat crypto object
 * to the platform type and wraps the platform callback so each event is forwarded to this object.
 * Errors reach the registered AuthCallback as a dialog request unless the scan was cancelled, and
 * a match reaches it as onAuthenticated. The cancellationHolder, cancelled and callback fields are
 * public and shared with whoever drives the scan.
 */
package app.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import app.appointment.detail.AppointmentStateHolder;
import app.booking2.FingerprintGateway;

public class FingerprintAuthenticator extends FingerprintManagerCompat.AuthenticationCallback {
    public final Context context;
    /**
     * Replaced on every authenticate call; cancelling it stops only the scan it was created for,
     * and an older holder has no effect on a newer scan.
     */
    public androidx.core.os.CancellationSignal cancellationHolder;
    /**
     * Reset to false at the start of each scan; while true, onAuthenticationError reports nothing.
     */
    public boolean cancelled;
    /**
     * Starts null; both overridden handlers check it before use, so events arriving with no
     * receiver are dropped.
     */
    public AuthCallback callback = null;
    public final AppointmentStateHolder lockScreenHelper;
    public final PinLockState pinStore;
    public final FingerprintGateway settings;

    public FingerprintAuthenticator(FingerprintGateway fingerprintGateway, PinLockState pinLockState, AppointmentStateHolder appointmentStateHolder, Context context) {
        this.settings = fingerprintGateway;
        this.pinStore = pinLockState;
        this.lockScreenHelper = appointmentStateHolder;
        this.context = context;
    }

    public void authenticate(final FingerprintManagerCompat.CryptoObject cryptoObject) {
        // When the gateway reports fingerprint unavailable, nothing starts and no callback fires.
        if (!this.settings.isFingerprintAvailable()) return;
        int sdk = Build.VERSION.SDK_INT;
        // the platform fingerprint API needs API level 23
        if (sdk < 23) return;
        // A new holder and a cleared flag on each call, so a cancel from a previous scan does not
        // suppress errors of this one.
        this.cancellationHolder = new androidx.core.os.CancellationSignal();
        this.cancelled = false;
        Context context = this.context;
        androidx.core.os.CancellationSignal holder = this.cancellationHolder;
        FingerprintManager fingerprintManager;
        // API 23 takes the manager without a feature check; later levels first ask the package
        // manager for the fingerprint feature, and a device without it gets null and the method
        // returns without any callback.
        if (sdk == 23) {
            fingerprintManager = context.getSystemService(FingerprintManager.class);
        } else if (sdk > 23 && context.getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
            fingerprintManager = context.getSystemService(FingerprintManager.class);
        } else {
            fingerprintManager = null;
        }
        if (fingerprintManager == null) return;
        CancellationSignal signal;
        if (holder != null) {
            // The signal is created at most once per holder; a holder cancelled before this point
            // hands out a cancelled signal.
            Object signalObject = holder.getCancellationSignalObject();
            signal = (CancellationSignal) signalObject;
        } else {
            signal = null;
        }
        // Cipher wins over signature, and signature over MAC; a compat object holding none of
        // them, or no object at all, starts a scan without crypto.
        FingerprintManager.CryptoObject platformCryptoObject;
        if (cryptoObject == null) {
            platformCryptoObject = null;
        } else if (cryptoObject.getCipher() != null) {
            platformCryptoObject = new FingerprintManager.CryptoObject(cryptoObject.getCipher());
        } else if (cryptoObject.getSignature() != null) {
            platformCryptoObject = new FingerprintManager.CryptoObject(cryptoObject.getSignature());
        } else if (cryptoObject.getMac() != null) {
            platformCryptoObject = new FingerprintManager.CryptoObject(cryptoObject.getMac());
        } else {
            platformCryptoObject = null;
        }
        // The anonymous platform callback forwards each event to this object, so the overrides
        // below see platform events as compat ones; help and failed events go to the inherited
        // handlers, which this class does not override.
        final FingerprintManagerCompat.AuthenticationCallback compatCallback = this;
        fingerprintManager.authenticate(platformCryptoObject, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                compatCallback.onAuthenticationError(errMsgId, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                compatCallback.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // The success result carries the caller's compat crypto object rather than one
                // taken from the platform result.
                compatCallback.onAuthenticationSucceeded(new FingerprintManagerCompat.AuthenticationResult(cryptoObject));
            }

            @Override
            public void onAuthenticationFailed() {
                compatCallback.onAuthenticationFailed();
            }
        }, null);
    }

    // A cancel of our own (LockActivity.onPause sets cancelled) reports no error; while paused callback is null.
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (!cancelled && callback != null) {
            // The platform error code and text are passed through unchanged.
            callback.showErrorDialog(errMsgId, errString.toString());
        }
    }

    // A recognised fingerprint reaches the lock screen, which goes on as with a correct PIN.
    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if (callback != null) {
            callback.onAuthenticated();
        }
    }

    /**
     * showErrorDialog receives the platform error code in formId and the error text in string.
     */
    public interface AuthCallback {
        void showErrorDialog(int formId, String string);

        void onAuthenticated();
    }
}
