/*
 * Maps a loading flag to the activity's loader: true shows the loader over the activity, and false
 * releases its dialog.
 */
package app.booking;

import com.syrolio.base.BaseActivity;

import app.functional.ValueConsumer;

public final class LoadingStateConsumer implements ValueConsumer {

    public final PostApptNotesActivity activity;

    @Override
    public final void accept(Object it) {
        BaseActivity activity = this.activity;
        Boolean isLoading = (Boolean) it;
        // A null Boolean fails on unboxing with a NullPointerException.
        if (isLoading) {
            activity.loaderManager.show(activity);
        } else {
            activity.loaderManager.releaseDialog();
        }
    }

    public LoadingStateConsumer(PostApptNotesActivity activity) {
        this.activity = activity;
    }
}
