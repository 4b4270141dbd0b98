/*
 * Starts the accept-terms request: shows the loader, runs acceptTermsAndConditions with results
 * observed on the main scheduler, and tracks the subscription in the activity's disposables.
 */
package app.signup2;

import android.view.View;

import app.booking2.AppDependenciesImpl;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

public final class LoadTermsClickListener implements View.OnClickListener {

    public final CreateAccountActivity activity;

    public LoadTermsClickListener(CreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CreateAccountActivity activity = this.activity;
        activity.loaderManager.show(activity);
        CompositeDisposable disposables = activity.disposables;
        // Throws ClassCastException unless navigator holds an AppDependenciesImpl.
        AppDependenciesImpl dependencies = (AppDependenciesImpl) activity.navigator;
        Completable completable = dependencies.termsApi.acceptTermsAndConditions().observeOn(dependencies.scheduler.getMainScheduler());
        CompletionObserver observer = new CompletionObserver(activity, activity);
        completable.subscribe(observer);
        // Adding the observer to the CompositeDisposable lets the activity dispose the request
        // together with its other subscriptions.
        disposables.add(observer);
    }
}
