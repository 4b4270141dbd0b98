/*
 * Reschedules an appointment in the background through PatientApi.rescheduleAppointment, using the
 * DcaBookAppointment given to the constructor.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;

import net.quavotia.ApiException;
import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;

public class BookAppointmentTask2 extends ApiRequestTask<DcaBookingResponse> {

    public DcaBookAppointment appointment;

    public BookAppointmentTask2(ResponseCallback<DcaBookingResponse> callback, DcaBookAppointment appointment) {
        this.callback = callback;
        this.appointment = appointment;
    }

    @Override
    public DcaBookingResponse doInBackground(Void... param) {

        checkNetwork();

        try {
            DcaBookingResponse response = PatientApi.getInstance().rescheduleAppointment(appointment);
            return response;
        } catch (ApiException e) {
            // An ApiException is recorded with setError and the task returns null, so a null
            // result goes together with a stored error message.
            setError(e.getMessage());
            return null;
        }

    }
}
