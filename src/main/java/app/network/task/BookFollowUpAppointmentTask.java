/*
 * Submits a follow-up appointment. The call it makes is the patient API's submitHealthReview,
 * given the follow-up details stored at construction. The task returns the booking response, or
 * null with errorMessage set when an ApiException occurs.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class BookFollowUpAppointmentTask extends ApiRequestTask<DcaBookingResponse> {

    public DcaBookFollowUpAppointment followUpAppointment;

    public BookFollowUpAppointmentTask(DcaBookFollowUpAppointment dcaBookFollowUpAppointment, ResponseCallback<DcaBookingResponse> callback) {
        this.callback = callback;
        this.followUpAppointment = dcaBookFollowUpAppointment;

    }
    @Override
    public DcaBookingResponse doInBackground(Void... voids) {
        checkNetwork();
        DcaBookingResponse response = null;
        try {
            response = PatientApi.getInstance().submitHealthReview(followUpAppointment);
        } catch (ApiException e) {
            errorMessage = e.getMessage();
        }
        return response;
    }
}
