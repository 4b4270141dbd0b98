/*
 * Receives a LabelHolder from the event bus and asks actionHandler for storage permission. It
 * passes the fragment's activity, a PrescriptionDownloadAction built for the same holder, the
 * holder's label and request code 101.
 */
package app.appointments;

import app.ui.adapters.PrescriptionListAdapter;

public final class PermissionRequestConsumer implements io.reactivex.functions.Consumer {
    public final PrescriptionsFragment fragment;

    public PermissionRequestConsumer(PrescriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        PrescriptionsFragment prescriptionsFragment = fragment;
        PrescriptionListAdapter.LabelHolder labelHolder = (PrescriptionListAdapter.LabelHolder) obj;
        prescriptionsFragment.actionHandler.requestStoragePermission(prescriptionsFragment.requireActivity(), new PrescriptionDownloadAction(prescriptionsFragment, labelHolder), labelHolder.label, 101);
    }
}
