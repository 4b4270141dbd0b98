/*
 * Pull-to-refresh handler for the appointments screen. It asks the fragment's repository, cast to
 * AppointmentsDataProvider, for a refreshed full data set. RefreshStopAction is attached with
 * doFinally, so it runs once the Single succeeds, fails or is disposed. The result goes to a
 * RefreshSubscriber that is given the fragment in both of its constructor slots.
 */
package app.appointments;

import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;

import app.appointment.details.AppointmentsDataProvider;
import app.appointment.details.AppointmentsSource;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class AppointmentsRefreshListener implements DcaCustomSwipeRefreshLayout.OnRefreshListener {
    public final AppointmentsFragment fragment;

    public AppointmentsRefreshListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        AppointmentsFragment appointmentsFragment = fragment;
        CompositeDisposable compositeDisposable = appointmentsFragment.disposables;
        // Each result passes through RefreshStopAction before the subscriber sees it.
        Single<AppointmentsSource.FullData> single = ((AppointmentsDataProvider) appointmentsFragment.appointmentRepository).fetchFullDataRefresh().doFinally(new RefreshStopAction(appointmentsFragment));
        RefreshSubscriber appointmentsSubscriber = new RefreshSubscriber(appointmentsFragment, appointmentsFragment);
        single.subscribe(appointmentsSubscriber);
        // The subscriber is itself the disposable, so adding it to the fragment's
        // CompositeDisposable ends the request whenever that set is cleared or disposed.
        compositeDisposable.add(appointmentsSubscriber);
    }
}
