/*
 * Flips the survey fragment's feedbackSent flag on each click, so two clicks restore its original
 * value; nothing here reads or shows the flag.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;

public final class SurveyToggleClickListener implements View.OnClickListener {

    public final PostApptSurveyFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.feedbackSent =
                !this.fragment.feedbackSent;
    }

    public SurveyToggleClickListener(PostApptSurveyFragment postApptSurveyFragment) {
        this.fragment = postApptSurveyFragment;
    }
}
