/*
 * Fetches the patient brand record in one GET, delivered as a Single.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaBrand;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface BrandApi {
    @GET("patient/brand")
    Single<DcaBrand> getBrand();
}
