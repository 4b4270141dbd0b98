/*
 * Fetches relationship options from an absolute URL, ignoring the base URL, as an ArrayList inside
 * a Single.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaRelationship;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.GET;

public interface RelationshipApi {
    @GET("https://api.clinic-service.example/api/primarytochildrelationship")
    Single<ArrayList<DcaRelationship>> getRelationships();
}
