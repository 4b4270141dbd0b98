/*
 * Only hides the soft keyboard when the survey's submit view is clicked; it neither validates nor
 * sends anything.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;

public final class SurveySubmitClickListener implements View.OnClickListener {

    public final PostApptSurveyFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.hideKeyboard();
    }

    public SurveySubmitClickListener(PostApptSurveyFragment postApptSurveyFragment) {
        this.fragment = postApptSurveyFragment;
    }
}
