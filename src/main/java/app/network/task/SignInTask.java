/*
 * Creates an account from a corporate voucher. When rememberMe is set, it then logs in with the
 * same email and password and saves the returned token through AuthService. Both steps run in one
 * try, so a failure in account creation skips the token step.
 */
package app.network.task;

import app.network.http.ResponseCallback;
import app.patientapi.AuthManager;
import app.patientapi.AuthService;
import app.patientapi.PatientApi;
import com.syrolio.webservice.entities.AccountDetails;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaToken;
import net.quavotia.ApiException;

import java.security.NoSuchAlgorithmException;

/**
 * Creates an account and, if requested, fetches a login token and saves it.
 */
public class SignInTask extends ApiTask<DcaResponseResult> {
    public AccountDetails account;
    public boolean rememberMe;
    public AuthService session;

    public SignInTask(AccountDetails account , boolean rememberMe,  ResponseCallback<DcaResponseResult> callback) {
        this.callback = callback;
        this.account= account;
        this.rememberMe = rememberMe;
        this.session = AuthManager.getInstance();
    }

    @Override
    public DcaResponseResult doInBackground(Void... args) {
        checkNetwork();
        DcaResponseResult result = null;
        try {
            result = PatientApi.getInstance().createAccountFromCorporateVoucher(account);
            if(rememberMe){

                DcaToken token = PatientApi.getInstance().getToken(account.getEmail(), account.getPassword());
                // A null token is skipped silently: nothing is saved and no error is set.
                if (token != null) {
                    session.saveLoginToken(token, account.getEmail(),account.getPassword());
                }
            }

        } catch (ApiException e) {
            // If only the token step fails, result is already filled, but setError makes
            // onPostExecute call onError, so the result is dropped.
            setError(e.getMessage());
        }catch (NoSuchAlgorithmException e) {
            setError(e.getMessage());
        }
        return result;
    }
}
