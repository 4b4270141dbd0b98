package app.booking;

import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import app.appointment.actions.ProfileCompletionCallback;
import app.messaging.ActionListener;

/**
 * Each action fetches the completion status afresh. The result goes to actionStatusObserver, while
 * the click listener uses clickStatusObserver, so each trigger is handled by its own observer.
 */
public final class ProfileCompletionAction implements ActionListener {
    public final ProfileCompletionActivity presenter;

    public ProfileCompletionAction(ProfileCompletionActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAction() {
        ProfileCompletionActivity presenter = this.presenter;
        CompositeDisposable disposables = presenter.disposables;
        Single<DcaProfileCompletionStatus> status = presenter.profileRepository.getProfileCompletionStatus();
        ProfileCompletionCallback click = presenter.actionStatusObserver;
        status.b(click);
        disposables.b(click);
    }
}
