/*
 * Uses the same status path as VerificationApi.getVerificationStatus, but decodes the result into
 * a DcaGetVerification instead of a DcaVerificationStatus.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaGetVerification;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface VerificationStatusApi {
    @GET("patient/verification/getVerificationStatus")
    Single<DcaGetVerification> getVerificationStatus();
}
