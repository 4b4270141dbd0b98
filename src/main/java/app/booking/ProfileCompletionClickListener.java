/*
 * Click handler on the health review screen that requests the profile completion status and
 * delivers it to the screen's healthReviewDisposable callback.
 */
package app.booking;

import android.view.View;

import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import app.appointment.actions.ProfileCompletionCallback;

public final class ProfileCompletionClickListener implements View.OnClickListener {
    public final HealthReviewActivity presenter;

    public ProfileCompletionClickListener(HealthReviewActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        HealthReviewActivity presenter = this.presenter;
        CompositeDisposable disposables = presenter.disposables;
        Single<DcaProfileCompletionStatus> status = presenter.infoPresenter.getCompletionStatus();
        // Unlike the action variant, this uses the healthReviewDisposable field, and it is tracked
        // in the screen's disposables so the screen disposes of it with the rest.
        ProfileCompletionCallback click = presenter.healthReviewDisposable;
        status.subscribe(click);
        disposables.add(click);
    }
}
