/*
 * Adapts an app.network.http.ResponseCallback to a typed ResponseCallback for booking responses.
 * Success data is cast to DcaBookingResponse and forwarded, and error messages pass straight
 * through. A missing network goes to the owning SimpleLoader's NoNetworkListener rather than to
 * the wrapped callback.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaBookingResponse;

import app.ui.tags.ResponseCallback;

public class BookingCallback implements app.network.http.ResponseCallback {

    public final SimpleLoader parent;
    public final ResponseCallback<DcaBookingResponse> callback;

    public BookingCallback(SimpleLoader parent, ResponseCallback<DcaBookingResponse> callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        DcaBookingResponse response = (DcaBookingResponse) data;
        callback.onResponse(response);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }

    @Override
    public void onNoNetworkError() {
        parent.callback.onNoNetworkError();
    }
}
