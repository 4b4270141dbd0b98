/*
 * Fetches an appointment's progress status in the background. The constructor adds appointmentId
 * as a query parameter and records the result type in typeToken; doInBackground checks the
 * network, then casts fetchOrNull's result to that status type.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaAppointmentProgressStatus;
import com.google.gson.reflect.TypeToken;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;

@ApiEndpoint(url="https://api.telehealth.example/api/patient/appointment/getAppointmentStatus")
public class AppointmentStatusTask extends ApiRequestTask<DcaAppointmentProgressStatus> {

    public AppointmentStatusTask (String appointmentId, ResponseCallback<DcaAppointmentProgressStatus> callback) {
        super(callback);
        appendQuery("appointmentId", appointmentId);

        typeToken = new TypeToken<DcaAppointmentProgressStatus>(){};
    }

    @Override
    public DcaAppointmentProgressStatus doInBackground(Void... param) {

        checkNetwork();

        return (DcaAppointmentProgressStatus) fetchOrNull();
    }
}
