package app.booking2;

import app.ui.tags.ResponseCallback;

/**
 * Relays the loaded prescriptions to the callback; the same relay as PrescriptionResponseCallback.
 */
public class PrescriptionLoadTask extends PrescriptionResponseCallback {

    public PrescriptionLoadTask(PrescriptionRepository repository, ResponseCallback callback) {
        super(repository, callback);
    }
}
