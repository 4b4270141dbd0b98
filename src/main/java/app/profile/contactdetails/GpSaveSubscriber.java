/*
 * Observes the private-mode GP save and, in beforeComplete, tells the fragment's listener, if
 * there is one, that the save succeeded. The ErrorHandlingView is handed to
 * ViewCompletableObserver.
 */
package app.profile.contactdetails;

import app.loader.ErrorHandlingView;
import app.network.rx.ViewCompletableObserver;

public class GpSaveSubscriber extends ViewCompletableObserver {

    public GpSaveSubscriber(GpDetailsFragment fragment, ErrorHandlingView view) {
        super(view);
        this.fragment = fragment;
    }

    public final GpDetailsFragment fragment;

    @Override
    public void beforeComplete() {
        if (fragment.listener != null) {
            fragment.listener.onSaveSuccess();
        }
    }
}
