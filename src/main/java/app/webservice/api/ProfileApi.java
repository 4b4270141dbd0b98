/*
 * Reads the patient profile and updates location, address, email and phone, and password. Each
 * update is a PUT whose body the converter serializes and whose Completable only signals success
 * or failure. The profile GET uses the same path as PatientInfoApi.getProfile but returns a Single
 * rather than an Observable.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaEmailAndPhoneNumber;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.GsonPassword;
import com.syrolio.webservice.entities.GsonPatientLocation;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface ProfileApi {

    @GET("patient/profile")
    Single<DcaUser> getProfile();

    @PUT("patient/appointment/updatePatientLocation")
    Completable updatePatientLocation(@Body GsonPatientLocation patientLocation);

    @PUT("patient/profile/address")
    Completable updateAddress(@Body DcaAddress address);

    @PUT("patient/profile/emailAndPhone")
    Completable updateEmailAndPhone(@Body DcaEmailAndPhoneNumber emailAndPhone);

    /**
     * The password path sits under account, not under patient like the other calls here.
     */
    @PUT("account/password")
    Completable updatePassword(@Body GsonPassword password);
}
