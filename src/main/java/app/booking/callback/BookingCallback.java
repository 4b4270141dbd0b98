/*
 * Callback that receives an AuthMethod through onResult and a separate completion signal through
 * onDone.
 */
package app.booking.callback;

import app.fingerprint.AuthMethod;

public interface BookingCallback {
    void onResult(AuthMethod method);
    void onDone();
}
