/*
 * Books a provisional appointment by passing the caller's booking details to
 * bookProvisionalAppointment. It returns the booking response, or null when the API throws.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class BookAppointmentTask extends ApiRequestTask<DcaBookingResponse> {

    public DcaBookAppointment appointment;

    public BookAppointmentTask(DcaBookAppointment dcaBookAppointment, ResponseCallback<DcaBookingResponse> callback) {
        this.callback = callback;
        this.appointment = dcaBookAppointment;

    }
    @Override
    public DcaBookingResponse doInBackground(Void... voids) {
        checkNetwork();
        DcaBookingResponse response = null;
        try {
            response = PatientApi.getInstance().bookProvisionalAppointment(appointment);
        } catch (ApiException e) {
            // The exception message is assigned to errorMessage directly, and the returned
            // response stays null.
            errorMessage = e.getMessage();
        }
        return response;
    }


}
