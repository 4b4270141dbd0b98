/*
 * Collects post-appointment survey answers. One listener per question is created here, and each
 * one forwards its rating bar to sendSurveyAnswer, which logs an Amplitude event tagged with the
 * question key.
 */
package app.survey;

import app.booking2.AmplitudeTracker;
import app.analytics.EventFactory;
import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.DefaultEvent;
import app.widgets.RatingBarView;

public class PostAppointmentSurvey {

    public final RatingBarView.RatingChangeListener clinicalAdviceListener;
    public final RatingBarView.RatingChangeListener techQualityListener;
    public final RatingBarView.RatingChangeListener communicationsListener;
    public final DefaultEvent surveyRepository;
    public final BrazeUserUpdater analytics;

    public PostAppointmentSurvey(AmplitudeTracker tracker, EventFactory eventFactory,
                                 BrazeUserUpdater analytics, DefaultEvent surveyRepository) {
        this.surveyRepository = surveyRepository;
        this.analytics = analytics;
        // Each listener keeps a reference back to this survey and shares the same tracker and
        // event factory, so every question logs through one path and differs only in its key.
        clinicalAdviceListener = new ClinicalAdviceSurveyListener(this, tracker, eventFactory);
        techQualityListener = new TechQualitySurveyListener(this, tracker, eventFactory);
        communicationsListener = new CommunicationsSurveyListener(this, tracker, eventFactory);
    }

    public final void sendSurveyAnswer(AmplitudeTracker tracker, EventFactory eventFactory,
                                       RatingBarView ratingBar, String question) {
        ratingBar.clearError();
        // The event records the question key together with the bar's current rating, read at the
        // moment of logging.
        tracker.logEvent2(eventFactory.start("patient - post appointment - answered survey question")
            .setSurveyAnswer(question, ratingBar.getRating())
            .build()
        );
    }
}
