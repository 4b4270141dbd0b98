package app.booking2;

import android.os.AsyncTask;

/** Common behavior for canceling operations. */
public interface Cancellable {

  void cancelAll();

  /**
   * Cancels one given task; BookingTaskRunner hands it to TaskCanceller, which ignores null.
   */
  void cancelTask(AsyncTask task);
}
