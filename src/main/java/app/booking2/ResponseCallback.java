package app.booking2;

import com.syrolio.webservice.entities.DcaResponseResult;

/**
 * Relays the result of a GP practice update; the same relay as GpPracticesResultCallback.
 */
public class ResponseCallback extends GpPracticesResultCallback {

    public ResponseCallback(GpPracticesRepository parent, app.ui.tags.ResponseCallback<DcaResponseResult> callback) {
        super(parent, callback);
    }
}
