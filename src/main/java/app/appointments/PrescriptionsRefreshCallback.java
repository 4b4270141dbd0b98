/*
 * Handles a pull-to-refresh reload. Unlike the first load, it stores and renders the data with no
 * loader and no fade-in, and it stops the refresh spinner on either outcome. swipeRefresh is
 * checked for null because onDestroyView clears it.
 */
package app.appointments;

import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;
import com.syrolio.webservice.entities.DcaPrescriptionData;

import app.network.callback.ResponseCallback;

public class PrescriptionsRefreshCallback implements ResponseCallback {
    public final PrescriptionsFragment fragment;

    public PrescriptionsRefreshCallback(PrescriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        DcaPrescriptionData dcaPrescriptionData = (DcaPrescriptionData) obj;
        // A null result leaves the previous data and list unchanged, but the spinner is still
        // stopped below.
        if (dcaPrescriptionData != null) {
            fragment.prescriptionData = dcaPrescriptionData;
            if (fragment.isAdded()) {
                fragment.refreshItems();
            }
        }
        DcaCustomSwipeRefreshLayout dcaCustomSwipeRefreshLayout = fragment.swipeRefresh;
        if (dcaCustomSwipeRefreshLayout != null) {
            dcaCustomSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(String str) {
        fragment.showError();
        DcaCustomSwipeRefreshLayout dcaCustomSwipeRefreshLayout = fragment.swipeRefresh;
        if (dcaCustomSwipeRefreshLayout != null) {
            dcaCustomSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
