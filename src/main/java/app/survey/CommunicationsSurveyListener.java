/*
 * Forwards a change on the communications rating bar to the shared survey, which logs it under the
 * "communications" question key.
 */
package app.survey;

import app.booking2.AmplitudeTracker;
import app.analytics.EventFactory;
import app.widgets.RatingBarView;

public final class CommunicationsSurveyListener implements RatingBarView.RatingChangeListener {
    public final PostAppointmentSurvey survey;
    public final AmplitudeTracker tracker;
    public final EventFactory eventFactory;

    public CommunicationsSurveyListener(PostAppointmentSurvey postAppointmentSurvey, AmplitudeTracker amplitudeTracker, EventFactory eventFactory) {
        this.survey = postAppointmentSurvey;
        this.tracker = amplitudeTracker;
        this.eventFactory = eventFactory;
    }

    @Override
    public final void onRatingChanged(RatingBarView ratingBarView, boolean z) {
        // The bar's error is cleared as soon as a rating is given, before the answer is logged.
        ratingBarView.clearError();
        this.survey.sendSurveyAnswer(this.tracker, this.eventFactory, ratingBarView, "communications");
    }
}
