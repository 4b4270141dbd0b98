/*
 * Rx Action that stops the fragment's swipe-to-refresh spinner.
 */
package app.appointments;

import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;


public final class RefreshStopAction implements io.reactivex.functions.Action {
    public final AppointmentsFragment fragment;

    public RefreshStopAction(AppointmentsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void run() {
        DcaCustomSwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
        // The null check skips the call whenever the fragment has no swipe layout at that moment.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
