/*
 * Fetches a list of DcaTitle from PatientApi.getTitles, returning null and marking the task failed
 * when an ApiException is thrown.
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

public class TitlesTask extends ApiTask<ArrayList<DcaTitle>>{
    public TitlesTask( ResponseCallback callback) {
        // No URL is needed because PatientApi performs the request.
        this.callback = callback;
    }

    @Override
    public ArrayList<DcaTitle> doInBackground(Void... params) {
        checkNetwork();
        ArrayList<DcaTitle> result = null;
        try {
            result = PatientApi.getInstance().getTitles();
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return result;
    }
}
