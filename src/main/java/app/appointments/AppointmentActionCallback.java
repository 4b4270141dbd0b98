/*
 * Receives the result of the terms-acceptance task that the fragment starts when a dialog is
 * dismissed; the result is cast and dropped, and errors are ignored.
 */
package app.appointments;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

public class AppointmentActionCallback implements ResponseCallback {
    public AppointmentActionCallback(AppointmentsFragment fragment) { }

    @Override
    public void onResponse(Object o) {
        // nothing to do with the result
        DcaResponseResult result = (DcaResponseResult) o;
    }

    @Override
    public void onError(String e) {
    }
}
