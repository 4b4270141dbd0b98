/*
 * Fetches the gender list from an absolute URL, bypassing the base URL, and types the result as
 * ArrayList.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaGender;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.GET;

public interface GenderApi {
    @GET("https://api.clinic-service.example/api/gender")
    Single<ArrayList<DcaGender>> getGenders();
}
