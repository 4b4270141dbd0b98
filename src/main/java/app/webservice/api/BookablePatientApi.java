/*
 * Fetches the bookable patients list with one GET relative to the base URL, emitted once through a
 * Single.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaBookablePatient;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface BookablePatientApi {
    @GET("patient/appointment/bookablePatients")
    Single<List<DcaBookablePatient>> getBookablePatients();
}
