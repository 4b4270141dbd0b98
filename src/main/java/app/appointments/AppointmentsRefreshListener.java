package app.appointments;

import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;

import app.data.appointments.AppointmentsRepository;
import app.data.appointments.model.AppointmentsResult;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Pull-to-refresh handler that fetches the appointments again.
 */
public final class AppointmentsRefreshListener implements DcaCustomSwipeRefreshLayout.OnRefreshListener {
    public final AppointmentsFragment fragment;

    public AppointmentsRefreshListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        AppointmentsFragment appointmentsFragment = fragment;
        CompositeDisposable compositeDisposable = appointmentsFragment.disposables;
        // Each result passes through AppointmentsResultHandler before the subscriber sees it.
        Single<AppointmentsResult> single = ((AppointmentsRepository) appointmentsFragment.appointmentsRepository).fetchAppointments().d(new AppointmentsResultHandler(appointmentsFragment));
        AppointmentsSubscriber appointmentsSubscriber = new AppointmentsSubscriber(appointmentsFragment, appointmentsFragment);
        single.b(appointmentsSubscriber);
        // Kept in the fragment's disposables so the fetch is disposed with the fragment; each pull
        // starts a new fetch.
        compositeDisposable.b(appointmentsSubscriber);
    }
}
