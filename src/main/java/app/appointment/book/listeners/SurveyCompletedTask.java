/*
 * Completion observer for the post-appointment survey, with the loader passed to the
 * ViewCompletableObserver base. Before completion it broadcasts the feedback-submitted text as a
 * toast message and logs a renamed Braze event through the fragment's ratingListeners. It also
 * publishes the same text through settingsProvider and logs an analytics event whose consent type
 * follows feedbackSent. Every step reads the fragment's activity, so the fragment must still be
 * attached.
 */
package app.appointment.book.listeners;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;
import com.perkbox.medical.R;
import com.syrolio.webservice.entities.ConsentValue;

import app.survey.PostAppointmentSurvey;
import app.braze.BrazeTracker;
import app.braze.event.BrazeEventBuilder;
import app.loader.ErrorHandlingView;
import app.network.rx.ViewCompletableObserver;

public class SurveyCompletedTask extends ViewCompletableObserver {
    public SurveyCompletedTask(final PostApptSurveyFragment fragment, final ErrorHandlingView loader) {
        super(loader);
        this.fragment = fragment;

    }

    public final PostApptSurveyFragment fragment;

    @Override
    public void beforeComplete() {
        final Fragment surveyFragment = fragment;
        final Intent intent = new Intent();
        intent.setAction("com.syrolio.APPT_ACTION_MESSAGE_BROADCAST");
        intent.putExtra("toastMessage",
                surveyFragment.getActivity().getResources().getString(R.string.video_survey_msg_feedback_submitted));
        // The toast text travels as the "toastMessage" extra under the
        // APPT_ACTION_MESSAGE_BROADCAST action for whichever receivers listen for it.
        surveyFragment.getActivity().sendBroadcast(intent);

        final PostAppointmentSurvey updater = fragment.ratingListeners;
        final BrazeTracker tracker = updater.analytics;
        final BrazeEventBuilder eventBuilder = updater.surveyRepository;
        // The rename changes the builder's event before it is logged, so the logged event carries
        // the completed-survey name.
        eventBuilder.renameEvent("completed post-appointment survey");
        tracker.logEvent(eventBuilder.event);

        fragment.settingsProvider.publish(new PostApptSurveyFragment.ValueHolder(
                fragment.getActivity().getResources().getString(R.string.video_survey_msg_feedback_submitted)
        ));

        // The consent type is YES when feedbackSent is true and NO otherwise.
        fragment.analytics.logEvent2(fragment.eventBuilderFactory
                        .start("patient - post appointment - completed survey"
                        )
                        .setConsentType(fragment.feedbackSent ? ConsentValue.YES : ConsentValue.NO)
                        .build());
    }
}
