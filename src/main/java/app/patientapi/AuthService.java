/*
 * Contract for the patient's authentication session: reading and saving tokens and login data,
 * transforming and checking the password, building the password-grant and refresh-grant bodies,
 * and running or waiting for token refreshes. AuthManager implements it, and MedicalHistoryClient
 * holds its auth object through this type. A caller that must not send a request during a refresh
 * can wrap its Single with authTransformer, which delays subscription until getRefreshCompletable
 * completes.
 */
package app.patientapi;

import com.syrolio.webservice.entities.DcaPlanBenefit;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;
import com.syrolio.webservice.entities.DcaToken;

import io.reactivex.Observable;
import io.reactivex.Single;

import net.quavotia.ApiException;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public interface AuthService {
    void refreshTokenBlocking() throws Exception;

    void refreshTokenIfNeeded() throws ApiException;

    boolean hasAcceptedTermsAndConditions();

    String getActivePolicyId();

    void saveBenefits(List<DcaPlanBenefit> benefits);

    String getUsername();

    void clearAccessData();

    String getPlanBenefitIds();

    void savePassword(String password) throws NoSuchAlgorithmException;

    boolean hasUserGivenConsentToAnyNotification();

    Observable<Boolean> getLoadingState();

    boolean isPublicHealthUser();

    String buildPasswordGrantBody(String username, String password, String appVersion);

    boolean isTokenValid();

    boolean isPasswordMatch(String password);

    void saveLoginToken(DcaToken token, String username, String password) throws NoSuchAlgorithmException;

    boolean hasAcceptedAnyTermsAndConditions();

    /**
     * Returns a Single that delivers the refreshed token. In AuthManager the refresh counts as
     * running as soon as this method is called.
     */
    Single<DcaToken> fetchRefreshedToken();

    boolean isRefreshing();

    String getAuthorizationHeader();

    void refreshAndFetchBenefits() throws ApiException;

    String buildRefreshTokenBody(String appVersion);

    io.reactivex.Completable getRefreshCompletable();

    int getProfileCompletionStatusCode();

    DcaProfileCompletionStatus getProfileCompletionStatus();

    boolean hasUsedCorporateActivationCode();

    <T> io.reactivex.SingleTransformer<T, T> authTransformer();
}
