package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import com.syrolio.webservice.entities.DcaTermsAndConditions;
import net.quavotia.ApiException;

/**
 * fetches patient term and conditions data from server.
 */

public class TermsTask extends ApiTask<DcaTermsAndConditions> {

    /**
     * Instantiates a new {@link TermsTask}, which call {@link ResponseCallback#onSuccess}
     * method of given {@code callback} and pass returned {@link DcaTermsAndConditions}.
     */

    public TermsTask(ResponseCallback callback) {
        // No URL annotation is read; the data comes from PatientApi, so url stays unused.
        this.callback = callback;
    }

    @Override
    public DcaTermsAndConditions doInBackground(Void... arg0) {
        checkNetwork();
        DcaTermsAndConditions data = null;
        try {
            // On ApiException the message is kept and the method returns null data.
            data = PatientApi.getInstance().getPatientTermsAndConditions();
        } catch (ApiException e) {
            e.getLocalizedMessage();
            errorMessage = e.getMessage();
        }
        return data;
    }


}
