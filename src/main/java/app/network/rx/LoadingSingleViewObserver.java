package app.network.rx;

import app.loader.ErrorHandlingView;

/**
 * Errors and completion still reach the view, but the loader stays on screen after both.
 */
public abstract class LoadingSingleViewObserver<T> extends SingleViewObserver<T> {
    public LoadingSingleViewObserver(ErrorHandlingView view) {
        super(view);
    }

    // Leaves the loader visible; the message is built but not used
    @Override
    public void dismissLoader2(ErrorHandlingView view) {
        String message = "dismissLoader() called with: view = [" + view + "]";
    }
}
