/*
 * A LiveData observer that toggles the activity's loader from a boolean stream. true shows the
 * loader through the loader manager, and false calls dismissLoader.
 */
package app.medhistory.diagnostictest.listeners;

import com.syrolio.activities.medhistory.diagnostictest.TorbeVanActivity;
import com.syrolio.base.BaseActivity;
import androidx.lifecycle.Observer;

public final class LoaderObserver<T> implements Observer<T> {

    public final TorbeVanActivity activity;

    public LoaderObserver(final TorbeVanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final T t) {
        // Each value is cast to Boolean and unboxed, so a non-Boolean value throws
        // ClassCastException and a null value throws NullPointerException.
        final boolean it = (Boolean) t;
        if (it) {
            final BaseActivity base = activity;
            base.loaderManager.show(base);
        } else {
            activity.dismissLoader();
        }
    }

}
