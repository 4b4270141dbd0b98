/*
 * Books a full appointment through bookAppointment. BookAppointmentTask takes the same input type
 * but calls bookProvisionalAppointment instead. The token is refreshed first, and a failure leaves
 * the result null with the message in errorMessage.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class CreateAppointmentTask extends ApiRequestTask<DcaBookingResponse> {

    public DcaBookAppointment appointment;

    public CreateAppointmentTask(DcaBookAppointment dcaBookAppointment, ResponseCallback<DcaBookingResponse> callback) {
        this.callback = callback;
        this.appointment = dcaBookAppointment;

    }
    @Override
    public DcaBookingResponse doInBackground(Void... voids) {
        checkNetwork();
        DcaBookingResponse response = null;
        try {
            response = PatientApi.getInstance().bookAppointment(appointment);
        } catch (ApiException e) {
            errorMessage = e.getMessage();
        }
        return response;
    }
}
