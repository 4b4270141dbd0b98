package app.appointments;

import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;

import app.rx.RxAction;

/**
 * Stops the appointments pull-to-refresh spinner, and does nothing when refreshLayout is null.
 */
public final class RefreshStopAction implements RxAction {
    public final AppointmentsFragment fragment;

    public RefreshStopAction(AppointmentsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void run() {
        DcaCustomSwipeRefreshLayout refreshLayout = fragment.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
