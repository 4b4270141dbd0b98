/*
 * Reads the profile completion status and saves the parts that complete a profile: GP details and
 * contact details by PUT, and an emergency contact by POST. The save calls return Completable with
 * no body, so the new completion state is only seen by calling getProfileCompletionStatus again.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaContact;
import com.syrolio.webservice.entities.DcaContactDetails;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface ProfileCompletionApi {
    @GET("patient/profileCompletion/status")
    Single<DcaProfileCompletionStatus> getProfileCompletionStatus();

    @PUT("patient/profileCompletion/gpDetails")
    Completable updateGpDetails(@Body DcaGpDetails gpDetails);

    @PUT("patient/profileCompletion/contactDetails")
    Completable updateContactDetails(@Body DcaContactDetails currentSessionData);

    @POST("patient/profileCompletion/emergencyContactDetails")
    Completable addEmergencyContactDetails(@Body DcaContact contact);
}
