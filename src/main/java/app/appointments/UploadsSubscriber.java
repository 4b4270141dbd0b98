/*
 * Stores a received upload list on the fragment and rebuilds its rows while it is added. On error
 * or completion it runs the base handling first and then stops the swipe spinner.
 */
package app.appointments;

import com.syrolio.webservice.entities.DcaUpload;

import java.util.List;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class UploadsSubscriber extends SingleViewObserver<List<DcaUpload>> {
    public final UploadsFragment fragment;

    public UploadsSubscriber(UploadsFragment fragment, ErrorHandlingView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        // refreshLayout is null once the fragment's view has been destroyed, hence the check.
        if (fragment.refreshLayout != null)
            fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onValue(List<DcaUpload> uploads) {
        // A null list is ignored and the previous uploads are kept. When the fragment is not
        // added, the list is still stored and the next buildItems call shows it.
        if (uploads != null) {
            fragment.uploads = uploads;
            if (fragment.isAdded())
                UploadsFragment.buildItems(fragment);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (fragment.refreshLayout != null)
            fragment.refreshLayout.setRefreshing(false);
    }
}
