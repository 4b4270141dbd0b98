/*
 * Passes the survey screen's back click to the activity's back handling. The attachment check
 * matters because requireActivity throws IllegalStateException when the fragment has no activity.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;

public final class SurveyBackClickListener implements View.OnClickListener {

    public final PostApptSurveyFragment fragment;

    @Override
    public final void onClick(View view) {
        if (this.fragment.isAdded()) {
            this.fragment.requireActivity().onBackPressed();
        }
    }

    public SurveyBackClickListener(PostApptSurveyFragment postApptSurveyFragment) {
        this.fragment = postApptSurveyFragment;
    }
}
