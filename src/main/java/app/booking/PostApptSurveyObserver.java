/*
 * Rx consumer that finishes the post-appointment survey activity when a survey result arrives.
 */
package app.booking;

import android.app.Activity;

import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;

public final class PostApptSurveyObserver implements io.reactivex.functions.Consumer {

    public final PostApptSurveyActivity activity;

    @Override
    public final void accept(Object it) {
        Activity activity = this.activity;
        // Any other emitted type fails this cast with a ClassCastException before the activity
        // finishes.
        PostApptSurveyFragment.ValueHolder result = (PostApptSurveyFragment.ValueHolder) it;
        String value = result.value;
        activity.finish();
    }

    public PostApptSurveyObserver(PostApptSurveyActivity activity) {
        this.activity = activity;
    }
}
