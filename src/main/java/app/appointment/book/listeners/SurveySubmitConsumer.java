/*
 * Validates and sends the post-appointment survey when a submit event arrives. Each unanswered
 * question is marked in red or with its rating bar's error, and the scroll view jumps to the
 * topmost unanswered question. Only a fully answered survey is turned into a DcaFeedback and sent
 * through the fragment's feedback repository, with SurveyCompletedTask receiving the result.
 */
package app.appointment.book.listeners;

import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.booking2.FeedbackRepository;

import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaFeedback;
import com.perkbox.medical.R;

import io.reactivex.disposables.CompositeDisposable;

public final class SurveySubmitConsumer implements io.reactivex.functions.Consumer {

    public final PostApptSurveyFragment fragment;

    @Override
    public final void accept(Object p1) {
        boolean valid = true;
        LinearLayout linearLayout = null;
        // Overwrites the fragment's normalThumbState with the current thumb's state on every
        // submit, before the comparison.
        this.fragment.normalThumbState = this.fragment.seekBar.getThumb().getConstantState();
        // the thumb still in its initial state means the recommendation question was not answered
        if (this.fragment.normalThumbState.equals(this.fragment.thumbState)) {
            Resources resources = this.fragment.getResources();
            Resources.Theme newTheme = this.fragment.getActivity().getTheme();
            // Labels are looked up by the tags textView_0 through textView_10, eleven in all, and
            // each must exist and be a TextView.
            for (int i = 0; i <= 10; i++) {
                ((TextView) this.fragment.rootView.findViewWithTag("textView_" + i)).setTextColor(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.colorNegative, newTheme));
            }
            this.fragment.likelyTextView.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.colorNegative, newTheme));
            this.fragment.notLikelyTextView.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.colorNegative, newTheme));
            this.fragment.seekBar.setProgressDrawable(resources.getDrawable(R.drawable.seek_bar_progress_line_red, newTheme));
            this.fragment.seekBar.setThumb(resources.getDrawable(R.drawable.thumbler_small, newTheme));
            // 0 is View.VISIBLE, so the validation message is shown.
            this.fragment.validationTextView.setVisibility(0);
            linearLayout = (LinearLayout) this.fragment.rootView.findViewById(R.id.fourth_question_layout);
            valid = false;
        }
        // A rating of 0 counts as unanswered. The checks run from the fourth question up to the
        // first, so the last assignment to linearLayout is the topmost unanswered question, which
        // the scroll below targets.
        if (this.fragment.ratingBar3.getRating() == 0.0f) {
            this.fragment.ratingBar3.showError();
            linearLayout = (LinearLayout) this.fragment.rootView.findViewById(R.id.third_question_layout);
            valid = false;
        }
        if (this.fragment.ratingBar2.getRating() == 0.0f) {
            this.fragment.ratingBar2.showError();
            linearLayout = (LinearLayout) this.fragment.rootView.findViewById(R.id.second_question_layout);
            valid = false;
        }
        if (this.fragment.ratingBar1.getRating() == 0.0f) {
            this.fragment.ratingBar1.showError();
            linearLayout = (LinearLayout) this.fragment.rootView.findViewById(R.id.first_question_layout);
            valid = false;
        }
        if (linearLayout != null) {
            ((DcaScrollView) this.fragment.rootView.findViewById(R.id.scroll_view)).scrollTo(0, linearLayout.getTop());
        }
        if (valid) {
            this.fragment.loader.show(this.fragment.context);
            CompositeDisposable compositeDisposable = this.fragment.disposables;
            FeedbackRepository feedbackRepository = this.fragment.settingsStore;
            DcaFeedback feedback = new DcaFeedback();
            feedback.setAppointmentId(this.fragment.apptId);
            // Ratings are sent as the text of their float values, so a rating of 4 is sent as
            // "4.0".
            feedback.setQualityOfAdviceRating(String.valueOf(this.fragment.ratingBar1.getRating()));
            feedback.setTechnologyRating(String.valueOf(this.fragment.ratingBar2.getRating()));
            feedback.setEaseOfUseRating(String.valueOf(this.fragment.ratingBar3.getRating()));
            // The seek bar progress is halved, so a progress of 14 is sent as "7.0".
            feedback.setLikelyToRecommendRating(String.valueOf(((double) this.fragment.seekBar.getProgress()) / 2.0d));
            feedback.setFeedback(this.fragment.feedbackEditText.getSelectedValue());
            // The task is both subscribed and added to the fragment's composite, so it can be
            // disposed together with the fragment's other subscriptions.
            SurveyCompletedTask task = new SurveyCompletedTask(this.fragment, this.fragment);
            feedbackRepository.submitFeedback(feedback).subscribe(task);
            compositeDisposable.add(task);
        }
    }

    public SurveySubmitConsumer(PostApptSurveyFragment postApptSurveyFragment) {
        this.fragment = postApptSurveyFragment;
    }
}
