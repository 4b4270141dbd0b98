/*
 * Last step of pull-to-refresh: delivers the history to the view model the same way as
 * historyCallback but leaves the loading overlay alone, and on both success and error stops the
 * swipe layout's refresh indicator. It reaches the fragment through the RefreshLoadCallback that
 * created it.
 */
package app.appointments;

import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;
import com.syrolio.webservice.entities.DcaMedicalHistory;

import app.ui.tags.ResponseCallback;

public class RefreshCallback implements ResponseCallback {

    public final RefreshLoadCallback callback;

    public RefreshCallback(RefreshLoadCallback callback){
        this.callback = callback;
    }

    @Override
    public void onResponse(Object object) {

        DcaMedicalHistory historyResponse = (DcaMedicalHistory) object;
        if(historyResponse != null && callback.fragment.isAdded()){
            callback.fragment.historyViewModel.updateMedicalHistory(callback.fragment.selectedIndex == MedicalHistoryFragment.DEFAULT_INDEX, historyResponse);
        }

        // This field is null once onDestroyView has run, so the indicator is reset only when the
        // view still exists.
        DcaCustomSwipeRefreshLayout layout = callback.fragment.swipeRefreshLayout;
        if(layout != null) {
            layout.setRefreshing(false);
        }
    }

    @Override
    public void onError(String errorMessage) {

        if(callback.fragment.getActivity() != null){
            callback.fragment.showError();
        }

        DcaCustomSwipeRefreshLayout layout = callback.fragment.swipeRefreshLayout;
        if(layout != null) {
            layout.setRefreshing(false);
        }
    }
}
