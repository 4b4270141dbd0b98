/*
 * Runs the subclass hook beforeComplete first, then the base completion, which dismisses the
 * loader only if the view is still reachable.
 */
package app.network.rx;

import app.loader.ErrorHandlingView;

import io.reactivex.disposables.Disposable;

public abstract class ViewCompletableObserver extends ViewErrorObserver implements io.reactivex.CompletableObserver, Disposable {
    public ViewCompletableObserver(ErrorHandlingView view) {
        super(view);
    }

    @Override
    public void onComplete() {
        beforeComplete();
        super.onComplete();
    }

    public abstract void beforeComplete();
}
