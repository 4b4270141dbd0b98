/*
 * Posts booking notes for an appointment through the patient API's addBookingNotes and returns its
 * notes response. The appointment is fixed in a final field at construction, so a given task
 * instance always sends the same notes.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaAddApptNotesResponse;
import com.syrolio.webservice.entities.DcaBookAppointment;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class AddAppointmentNotesTask extends ApiRequestTask<DcaAddApptNotesResponse> {

    public final DcaBookAppointment appointment;

    public AddAppointmentNotesTask(DcaBookAppointment dcaBookAppointment, ResponseCallback<DcaAddApptNotesResponse> callback) {
        appointment = dcaBookAppointment;
        this.callback = callback;
    }
    @Override
    public DcaAddApptNotesResponse doInBackground(Void... voids) {
        // A failed token refresh is caught and recorded inside ApiRequestTask.checkNetwork, so
        // control still reaches the request below.
        checkNetwork();
        DcaAddApptNotesResponse response = null;
        try {
            response = PatientApi.getInstance().addBookingNotes(appointment);
        } catch (ApiException e) {
            // The task is marked failed with the error message, so the callback gets onError.
            setError(e.getMessage());
        }
        return response;
    }


}
