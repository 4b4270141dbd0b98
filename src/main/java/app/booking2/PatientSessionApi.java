/*
 * Contract for the patient account session: login verification, access to the cached user and
 * tokens, user reloads, and profile edits such as password, contact and GP details. Some
 * operations report through ResponseCallback while others return RxJava Single or Completable, so
 * implementers must support both styles. The getters for the email, phone number, tokens and user
 * id are synchronous and return plain values.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaEmailAndPhoneNumber;
import com.syrolio.webservice.entities.DcaGeneralPatientInfo;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaUser;

import app.ui.tags.ResponseCallback;

import io.reactivex.Single;

public interface PatientSessionApi extends BaseRepository {

    void verifyLogin(String email, String token, ResponseCallback<DcaResponseResult> callback);

    DcaUser getUser();

    boolean isLoggedIn();

    boolean isDependant();

    boolean isNotesSharingDisabled();

    Single<DcaUser> fetchCurrentUser();

    void refreshUser(ResponseCallback<DcaUser> callback);

    void clearSession();

    String getAccessToken();

    String getRefreshToken();

    String getUserId();

    io.reactivex.Completable changePassword(String number, String email);

    io.reactivex.Completable updateContactDetails(String ramCode, String msisdn, String email);

    io.reactivex.Completable saveGpDetails(DcaGpDetails model);

    void fetchGeneralInfo(String userId, ResponseCallback<DcaGeneralPatientInfo> callback);

    void fetchUser(ResponseCallback<DcaUser> callback);

    io.reactivex.Completable updateEmailAndPhone(DcaEmailAndPhoneNumber item);

    String getEmail();

    String getPhoneNumber();
}
