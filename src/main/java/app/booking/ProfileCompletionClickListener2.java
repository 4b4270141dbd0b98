/*
 * On tap, requests the profile completion status, subscribes the activity's prepared callback to
 * it and adds that callback to the activity's disposables. healthReviewDisposable is set in the
 * activity's onStart, so this must run after that.
 */
package app.booking;

import android.view.View;

import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

import app.appointment.actions.ProfileCompletionCallback;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class ProfileCompletionClickListener2 implements View.OnClickListener {
    public final HealthReviewActivity activity;

    @Override
    public final void onClick(View view) {
        HealthReviewActivity healthReviewActivity = this.activity;
        CompositeDisposable compositeDisposable = healthReviewActivity.disposables;
        Single<DcaProfileCompletionStatus> single = healthReviewActivity.infoPresenter.getCompletionStatus();
        ProfileCompletionCallback callback = healthReviewActivity.healthReviewDisposable;
        // The same callback instance is subscribed again on every tap.
        single.subscribe(callback);
        compositeDisposable.add(callback);
    }

    public ProfileCompletionClickListener2(HealthReviewActivity healthReviewActivity) {
        this.activity = healthReviewActivity;
    }
}
