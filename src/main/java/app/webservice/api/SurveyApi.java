/*
 * Posts appointment survey feedback as a serialized body. The Completable signals only whether the
 * response status was successful.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaFeedback;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SurveyApi {
    @POST("patient/survey/saveAppointmentSurvey")
    Completable saveAppointmentSurvey(@Body DcaFeedback dcaFeedback);
}
