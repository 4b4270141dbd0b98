package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import com.syrolio.webservice.entities.DcaSignUpTermsAndConditions;
import net.quavotia.ApiException;

/**
 * Fetches sign-up terms and conditions data from server.
 */

public class SignUpTermsTask extends ApiTask<DcaSignUpTermsAndConditions> {
    public String termsVersion;

    public String locale;

    /**
     * Instantiates a new {@link SignUpTermsTask}, which call {@link ResponseCallback#onSuccess}
     * method of given {@code callback} and pass returned {@link DcaSignUpTermsAndConditions}.
     */

    public SignUpTermsTask(String version , String lang, ResponseCallback<DcaSignUpTermsAndConditions> callback) {
        // No URL annotation is read here. The request goes through PatientApi with the version and
        // language.
        this.callback = callback;
        this.termsVersion = version;
        this.locale = lang;
    }

    @Override
    public DcaSignUpTermsAndConditions doInBackground(Void... arg0) {
        checkNetwork();
        DcaSignUpTermsAndConditions data = null;
        try {
            // version and lang are passed exactly as given, including null. On ApiException the
            // task is marked failed and returns null.
            data = PatientApi.getInstance().getSignUpTermsAndConditions(termsVersion, locale);
        } catch (ApiException e) {
            e.getLocalizedMessage();
            setError(e.getMessage());
        }
        return data;
    }


}
