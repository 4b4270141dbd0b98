/*
 * Patient info calls return Observables, each emitting one decoded body and then completing. The
 * technical support call carries the header "@: NoAuth" through @Headers; the profile and plan
 * benefit calls send no such header.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaPlanBenefit;
import com.syrolio.webservice.entities.DcaTechnicalSupportInfo;
import com.syrolio.webservice.entities.DcaUser;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PatientInfoApi {

    @Headers("@: NoAuth")
    @GET("support/technicalSupportInfo")
    Observable<DcaTechnicalSupportInfo> getTechnicalSupportInfo();

    @GET("patient/profile")
    Observable<DcaUser> getProfile();

    /**
     * Retrofit repeats id once per array element, so two claim codes A and B give id=A&id=B, and a
     * null array adds nothing.
     */
    @GET("planBenefits")
    Observable<List<DcaPlanBenefit>> getPlanBenefits(@Query("id") String[] claimCodes);
}
