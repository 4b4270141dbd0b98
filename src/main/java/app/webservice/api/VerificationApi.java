/*
 * Supports identity verification: reading the status, fetching the address to verify, beginning
 * the process with an address to receive user data, and initiating the check.
 * getVerificationAddress returns the same address type that beginVerificationProcess sends, so a
 * fetched address can be passed straight back.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaIxsafenUserData;
import com.syrolio.webservice.entities.DcaVerificationAddress;
import com.syrolio.webservice.entities.DcaVerificationStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface VerificationApi {
    @GET("patient/verification/getVerificationStatus")
    Single<DcaVerificationStatus> getVerificationStatus();

    @PUT("patient/verification/beginVerificationProcess")
    Single<DcaIxsafenUserData> beginVerificationProcess(@Body DcaVerificationAddress address);

    @GET("patient/verification/getAddressForVerification")
    Single<DcaVerificationAddress> getVerificationAddress();

    /**
     * Despite the POST, the boolean travels in the query string as true or false, and no body is
     * sent.
     */
    @POST("patient/verification/initiateVerificationCheck")
    Completable initiateVerificationCheck(@Query("isVerificationUrgent") boolean isVerificationUrgent);
}
