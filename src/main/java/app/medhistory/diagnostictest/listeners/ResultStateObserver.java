/*
 * Maps each emitted Result to a change on TorbeVanActivity. It chooses the change by the position
 * of the status constant rather than by its name.
 */
package app.medhistory.diagnostictest.listeners;

import app.lifecycle.NavigationKt;
import app.torbevan.Hl7NotesFragment;
import app.order.result.Result;
import com.syrolio.activities.medhistory.diagnostictest.TorbeVanActivity;
import com.syrolio.base.BaseActivity;
import androidx.lifecycle.Observer;

public final class ResultStateObserver<T> implements Observer<T> {

    public final TorbeVanActivity activity;

    public ResultStateObserver(TorbeVanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final T t) {
        // A non-Result value throws ClassCastException here, and a null value fails when its
        // status is read.
        final Result it = (Result) t;
        final BaseActivity base = activity;
        // ordinal 0 shows the loader; 1 and 2 hide it and show the fragment or a server error
        final int ordinal = it.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any ordinal above 2 matches no branch and leaves the screen unchanged.
                if (ordinal == 2) {
                    base.loaderManager.releaseDialog();
                    base.showGeneralServerError();
                }
            } else {
                base.loaderManager.releaseDialog();
                NavigationKt.showFragment(base, null, new Hl7NotesFragment(), true);
            }
        } else {
            base.loaderManager.show(base);
        }
    }

}
