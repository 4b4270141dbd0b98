package app.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import app.appointment.detail.AppointmentStateHolder;
import app.booking2.FingerprintGateway;

/**
 * Starts platform fingerprint authentication. When fingerprint is unavailable, the API level is
 * too low or there is no manager, it returns silently and starts nothing.
 */
public class FingerprintAuthenticator extends v.j.f.b.b {
    public final Context context;
    public v.j.h.a cancellationHolder;
    public boolean cancelled;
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

    public void authenticate(v.j.f.b.c cryptoObject) {
        if (!this.settings.isFingerprintAvailable()) return;
        int sdk = Build.VERSION.SDK_INT;
        // the platform fingerprint API needs API level 23
        if (sdk < 23) return;
        // Each call replaces the holder and clears cancelled, so these fields only refer to the
        // latest attempt.
        this.cancellationHolder = new v.j.h.a();
        this.cancelled = false;
        Context context = this.context;
        v.j.h.a holder = this.cancellationHolder;
        FingerprintManager fingerprintManager;
        // On API 23 the manager is requested without a feature check. Above 23 it is only
        // requested when the device reports the fingerprint hardware feature.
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
            Object signalObject;
            // The signal is created at most once per holder, under its lock. If flag a is already
            // set, the new signal is cancelled before authentication starts.
            synchronized (holder) {
                if (holder.c == null) {
                    CancellationSignal newSignal = new CancellationSignal();
                    holder.c = newSignal;
                    if (holder.a) {
                        newSignal.cancel();
                    }
                }
                signalObject = holder.c;
            }
            signal = (CancellationSignal) signalObject;
        } else {
            signal = null;
        }
        FingerprintManager.CryptoObject platformCryptoObject;
        // The first non-null of b, a and c wins. With none of them, or no cryptoObject,
        // authentication runs without a crypto object.
        if (cryptoObject == null) {
            platformCryptoObject = null;
        } else if (cryptoObject.b != null) {
            platformCryptoObject = new FingerprintManager.CryptoObject(cryptoObject.b);
        } else if (cryptoObject.a != null) {
            platformCryptoObject = new FingerprintManager.CryptoObject(cryptoObject.a);
        } else if (cryptoObject.c != null) {
            platformCryptoObject = new FingerprintManager.CryptoObject(cryptoObject.c);
        } else {
            platformCryptoObject = null;
        }
        fingerprintManager.authenticate(platformCryptoObject, signal, 0, new v.j.f.b.a(this), null);
    }

    public interface AuthCallback {
    }
}
