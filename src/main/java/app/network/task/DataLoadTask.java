/*
 * Loads upcoming and past appointments into one AppointmentLists in the background. If either
 * PatientApi call throws ApiException, the error is recorded and the object is still returned,
 * with the failed list and any later one left unset.
 */
package app.network.task;

import net.quavotia.ApiException;
import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import app.specialist.review.AppointmentLists;

public class DataLoadTask extends ApiRequestTask<AppointmentLists> {

    public DataLoadTask(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public AppointmentLists doInBackground(Void... param) {

        checkNetwork();

        AppointmentLists lists = new AppointmentLists();

        try {
            lists.appointments = PatientApi.getInstance().getUpcomingAppointments();
            lists.otherAppointments = PatientApi.getInstance().getPastAppointments();
        } catch (ApiException e) {
            setError(e.getMessage());
        }

        return lists;
    }
}
