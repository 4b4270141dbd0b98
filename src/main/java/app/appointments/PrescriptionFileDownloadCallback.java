/*
 * Receives the result of the e-prescription download. Both outcomes first release the loader
 * dialog that PrescriptionDownloadAction showed. On success the PDF is opened, and on failure the
 * fragment's error is shown.
 */
package app.appointments;

import java.io.File;

import app.lifecycle.NavigationKt;
import app.network.callback.ResponseCallback;

public class PrescriptionFileDownloadCallback implements ResponseCallback {

    public final PrescriptionsFragment fragment;

    public PrescriptionFileDownloadCallback(PrescriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object object) {
        File pdfFile = (File) object;
        int i = PrescriptionsFragment.DEFAULT_POSITION;
        fragment.loader.releaseDialog();
        // A null file, or a fragment no longer attached to an activity, skips opening the PDF; the
        // loader has already been released by then.
        if (pdfFile != null && fragment.getActivity() != null) {
            NavigationKt.openPdf(fragment.getActivity(), pdfFile);
        }
    }

    @Override
    public void onError(String error) {
        int i = PrescriptionsFragment.DEFAULT_POSITION;
        fragment.loader.releaseDialog();
        fragment.showError();
    }


}
