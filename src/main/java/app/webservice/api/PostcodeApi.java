/*
 * Checks a postcode against an absolute URL. The postcode is URL-encoded into one path segment, so
 * a space becomes %20, and the response decodes to a Boolean.
 */
package app.webservice.api;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PostcodeApi {
    @GET("https://api.clinic-service.example/api/patient/address/validatePostcode/{postcode}")
    Single<Boolean> validatePostcode(@Path("postcode") String postCode);
}
