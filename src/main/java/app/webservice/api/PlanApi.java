/*
 * Reads the patient plan and family through GETs relative to the base URL, and verifies an
 * activation code by POST.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.ActivationCode;
import com.syrolio.webservice.entities.ActivationCodeVerification;
import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaPlan;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PlanApi {
    @GET("patient/plan")
    Single<DcaPlan> getPlan();

    @GET("patient/family")
    Single<DcaFamily> getFamily();

    /**
     * This is the only method in this interface with the "@: NoAuth" header; the ActivationCode
     * body is serialized by the converter.
     */
    @Headers("@: NoAuth")
    @POST("patient/signup/verifyActivationCode")
    Single<ActivationCodeVerification> verifyActivationCode(@Body ActivationCode activationCode);
}
