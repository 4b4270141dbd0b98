/*
 * FeedbackRepository that sends a feedback object to the survey API as an appointment survey and
 * delivers completion or error on the main scheduler.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaFeedback;

import app.appointment.binding.SchedulerProvider;
import app.webservice.api.SurveyApi;

public class FeedbackSubmitter implements FeedbackRepository {

    public final SurveyApi api;
    public final SchedulerProvider scheduler;

    public FeedbackSubmitter(SurveyApi api, SchedulerProvider scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public io.reactivex.Completable submitFeedback(DcaFeedback feedback) {
        return api.saveAppointmentSurvey(feedback).observeOn(scheduler.getMainScheduler());
    }
}
