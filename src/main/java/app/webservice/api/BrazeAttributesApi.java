/*
 * Fetches a custom attributes object for the patient in one GET relative to the base URL, returned
 * as a Single.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.BrazeUserAttributes;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface BrazeAttributesApi {
    @GET("patient/braze/customAttributes")
    Single<BrazeUserAttributes> getCustomAttributes();
}
