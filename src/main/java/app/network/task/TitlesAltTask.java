/*
 * Fetches a list of DcaTitle from PatientApi.getUnder18Titles on the background thread.
 */
package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import com.syrolio.webservice.entities.DcaTitle;
import net.quavotia.ApiException;

import java.util.ArrayList;

/**
 * Fetches titles from server.
 */

public class TitlesAltTask extends ApiTask<ArrayList<DcaTitle>>{
    public TitlesAltTask( ResponseCallback callback) {
        // Uses ApiTask's no-argument constructor; url stays null, which this task never reads.
        this.callback = callback;
    }

    @Override
    public ArrayList<DcaTitle> doInBackground(Void... params) {
        checkNetwork();
        ArrayList<DcaTitle> result = null;
        try {
            result = PatientApi.getInstance().getUnder18Titles();
        } catch (ApiException e) {
            // On ApiException the list stays null and setError marks the task failed.
            setError(e.getMessage());
        }
        return result;
    }
}
