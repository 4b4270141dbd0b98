/*
 * Fetches the appointments available for follow-up by passing the stored appointment id to
 * getFollowUpAppointments. The token is refreshed first. A thrown ApiException is turned into
 * setError, and the task returns null.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaAppointmentsForFollowUp;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class FetchFollowUpAppointmentsTask extends ApiRequestTask<DcaAppointmentsForFollowUp> {

    public String appointmentId;

    public FetchFollowUpAppointmentsTask(String id, ResponseCallback<DcaAppointmentsForFollowUp> callback) {
        this.callback = callback;
        this.appointmentId = id;
    }
    @Override
    public DcaAppointmentsForFollowUp doInBackground(Void... voids) {
        checkNetwork();
        DcaAppointmentsForFollowUp response = null;
        try {
            response = PatientApi.getInstance().getFollowUpAppointments(appointmentId);
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return response;
    }
}
