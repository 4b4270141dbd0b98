/*
 * Fetches the patient super properties as a user properties object with one GET, returned as a
 * Single.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.AmplitudeUserProperties;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface SuperPropertiesApi {
    @GET("patient/superproperties")
    Single<AmplitudeUserProperties> getSuperProperties();
}
