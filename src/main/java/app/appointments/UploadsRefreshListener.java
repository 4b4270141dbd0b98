/*
 * Pull-to-refresh handler for uploads. It subscribes an UploadsSubscriber, given the fragment in
 * both constructor slots, to the repository's pending uploads Observable. The subscriber is added
 * to the fragment's disposables so it ends with them.
 */
package app.appointments;

import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;
import com.syrolio.webservice.entities.DcaUpload;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public final class UploadsRefreshListener implements DcaCustomSwipeRefreshLayout.OnRefreshListener {
    public final UploadsFragment fragment;

    public UploadsRefreshListener(UploadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        UploadsFragment uploadsFragment = fragment;
        int i = UploadsFragment.UNSET_CODE;
        CompositeDisposable compositeDisposable = uploadsFragment.disposables;
        Observable<List<DcaUpload>> fetchUploads = uploadsFragment.uploadRepository.getPendingUploads();
        UploadsSubscriber uploadsSubscriber = new UploadsSubscriber(uploadsFragment, uploadsFragment);
        fetchUploads.subscribe(uploadsSubscriber);
        compositeDisposable.add(uploadsSubscriber);
    }
}
