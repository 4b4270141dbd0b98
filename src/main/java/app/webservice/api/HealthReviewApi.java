/*
 * Asks with one GET whether a health review is available for the patient, returning the answer
 * object through a Single.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaHealthReviewAvailability;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface HealthReviewApi {
    @GET("patient/profile/checkIfHealthReviewIsAvailable")
    Single<DcaHealthReviewAvailability> getHealthReviewAvailability();
}
