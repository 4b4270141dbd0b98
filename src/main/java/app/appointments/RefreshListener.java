/*
 * Starts the pull-to-refresh chain: each swipe asks the presenter for the patient list with a
 * RefreshLoadCallback, which goes on to fetch the selected patient's history.
 */
package app.appointments;

import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;

public final class RefreshListener implements DcaCustomSwipeRefreshLayout.OnRefreshListener {

    public final MedicalHistoryFragment fragment;

    public RefreshListener(MedicalHistoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh()
    {
        fragment.presenter.loadPatients(new RefreshLoadCallback(fragment));
    }
}
