package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.PatientApi;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaUser;
import net.quavotia.ApiException;

/**
 * fetches and sets patient profile data from server.
 */

public class UserProfileTask extends ApiRequestTask<DcaUser> {
    public boolean includeCountry;

    /**
     * Instantiates a new {@link UserProfileTask}, which call {@link ResponseCallback#onSuccess}
     * method of given {@code callback} and pass returned {@link DcaUser} type data value.
     */
    public UserProfileTask(ResponseCallback<DcaUser> callback, boolean withCountry) {
        this.includeCountry = withCountry;
        this.callback = callback;
    }

    @Override
    public DcaUser doInBackground(Void... arg0) {
        checkNetwork();
        DcaUser user = null;
        try {
            user = PatientApi.getInstance().getUserProfile();

            // Country is fetched separately and attached to the user
            if (includeCountry && user != null && user.getCountryId() != null) {
                // If this throws, the user is still returned without a country but is marked
                // failed, so onError is called.
                DcaCountry country = PatientApi.getInstance().getCountry(user.getCountryId());
                // A null country leaves the user's country unset without marking failure.
                if (country != null) {
                    user.setCountry(country);
                }
            }
        } catch (ApiException e) {
            setError(e.getMessage());
        }

        return user;
    }
}
