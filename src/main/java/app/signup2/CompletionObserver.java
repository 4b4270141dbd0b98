/*
 * Completion observer for the accept-terms request started by LoadTermsClickListener;
 * beforeComplete and onComplete each call subscribeToBookings on the activity's analytics tracker
 * with the activity itself, and the error view is handed to the parent class.
 */
package app.signup2;

import app.loader.ErrorHandlingView;
import app.network.rx.ViewCompletableObserver;

public class CompletionObserver extends ViewCompletableObserver {

    public final CreateAccountActivity activity;

    public CompletionObserver(CreateAccountActivity activity, ErrorHandlingView errorView) {
        super(errorView);
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity.analyticsTracker.subscribeToBookings(this.activity);
    }

    @Override
    public void beforeComplete() {
        this.activity.analyticsTracker.subscribeToBookings(this.activity);
    }
}
