package app.booking2;

import android.os.AsyncTask;

/**
 * A repository whose running tasks can be cancelled. A single task is cancelled through
 * TaskCanceller unless the repository does more.
 */
public interface BaseRepository extends Cancellable {

    @Override
    default void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }
}
