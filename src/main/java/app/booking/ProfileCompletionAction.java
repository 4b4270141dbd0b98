/*
 * Action on the health review screen that fetches the profile completion status and passes it to
 * the screen's shared healthReviewSubscriber callback.
 */
package app.booking;

import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import app.appointment.actions.ProfileCompletionCallback;
import app.messaging.ActionListener;

public final class ProfileCompletionAction implements ActionListener {
    public final HealthReviewActivity presenter;

    public ProfileCompletionAction(HealthReviewActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAction() {
        HealthReviewActivity presenter = this.presenter;
        CompositeDisposable disposables = presenter.disposables;
        Single<DcaProfileCompletionStatus> status = presenter.infoPresenter.getCompletionStatus();
        // The same subscriber instance is used every time the action fires, and it is added to the
        // screen's disposables so that it is disposed along with them.
        ProfileCompletionCallback click = presenter.healthReviewSubscriber;
        status.subscribe(click);
        disposables.add(click);
    }
}
