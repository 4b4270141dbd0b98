/*
 * When the post-appointment survey reports back, shows its value as an info toast on the
 * activity's content root and hides the survey layout in the overview. 8 is View.GONE, so the
 * layout also gives up its space.
 */
package app.booking;

import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;

import app.booking2.AppUtils;

public final class PostSurveyConsumer implements io.reactivex.functions.Consumer {
    public final PostApptNotesActivity activity;

    public PostSurveyConsumer(PostApptNotesActivity postApptNotesActivity) {
        this.activity = postApptNotesActivity;
    }

    @Override
    public final void accept(Object obj) {
        PostApptNotesActivity postApptNotesActivity = this.activity;
        PostApptSurveyFragment.ValueHolder valueHolder = (PostApptSurveyFragment.ValueHolder) obj;
        AppUtils.showInfoToast(postApptNotesActivity, AppUtils.getContentRoot(postApptNotesActivity), valueHolder.value);
        postApptNotesActivity.binding.overviewView.surveyLayout.setVisibility(8);
    }
}
