/*
 * Declares the diagnostic results calls, and every method here uses an absolute URL, so the
 * client's base URL is ignored. One host serves the follow-up result lookup for an appointment. A
 * second host serves result lists and individual result documents. The result calls take a patient
 * id, an optional result id and a list of requested states.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DiagnosticTestSchema;
import com.syrolio.webservice.entities.Hl7DataSchema;
import com.syrolio.webservice.entities.ResultIdSchema;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DiagnosticResultsApi {

    @GET("https://api.clinic-service.example/api/patient/results/followupresult/{appointmentId}")
    Single<ResultIdSchema> getFollowupResult(@Path("appointmentId") String appointmentId);

    /**
     * Each entry of requestedStates becomes its own requestedStates= pair in the query string: a
     * two-item list yields the key twice, and an empty list adds none.
     */
    @GET("https://diagnosticresults.clinic-service.example/api/patients/{patientId}/diagnostics/results/{resultId}")
    Single<List<DiagnosticTestSchema>> getTorbeVan(@Path("patientId") String patientId,
                                                          @Path("resultId") String resultId,
                                                          @Query("requestedStates") List<String> requestedStates);

    @GET("https://diagnosticresults.clinic-service.example//api/patients/{patientId}/diagnostics/results")
    Single<List<DiagnosticTestSchema>> getPatientDiagnosticResults(@Path("patientId") String patientId,
                                                                   @Query("requestedStates") List<String> requestedStates);

    /**
     * With encoded = true, fullUrl is inserted verbatim, so its slashes stay path separators and
     * existing percent escapes are not escaped again.
     */
    @GET("https://diagnosticresults.clinic-service.example/{fullUrl}")
    Single<String> getResultByUrl(@Path(value = "fullUrl", encoded = true) String fullUrl);

    /**
     * This uses the same URL scheme as getResultByUrl, but the body is decoded into an
     * Hl7DataSchema instead of a String.
     */
    @GET("https://diagnosticresults.clinic-service.example/{fullUrl}")
    Single<Hl7DataSchema> getHl7Data(@Path(value = "fullUrl", encoded = true) String fullUrl);
}
