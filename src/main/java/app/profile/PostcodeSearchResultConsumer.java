/*
 * Consumer that finishes the postcode search screen when any value arrives. The value is ignored
 * and no result is set, so the caller gets Android's default RESULT_CANCELED.
 */
package app.profile;

import android.app.Activity;

import com.syrolio.activities.profile.PostcodeSearchActivity;

public final class PostcodeSearchResultConsumer implements io.reactivex.functions.Consumer {
    public final PostcodeSearchActivity activity;

    public PostcodeSearchResultConsumer(PostcodeSearchActivity postcodeSearchActivity) {
        this.activity = postcodeSearchActivity;
    }

    @Override
    public final void accept(Object obj) {
        Activity activity = this.activity;
        activity.finish();
    }
}
