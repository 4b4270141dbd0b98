/*
 * Download step that PermissionRequestConsumer hands to the storage permission request. When
 * invoked, it shows the fragment's loader over the activity and then starts the e-prescription
 * download for the stored label. PrescriptionFileDownloadCallback later releases that loader.
 */
package app.appointments;

import app.functional.VoidAction;
import app.ui.adapters.PrescriptionListAdapter;

import java.util.Objects;

public final class PrescriptionDownloadAction implements VoidAction {
    public final PrescriptionsFragment fragment;
    public final PrescriptionListAdapter.LabelHolder item;

    public PrescriptionDownloadAction(PrescriptionsFragment fragment, PrescriptionListAdapter.LabelHolder item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void invoke() {
        PrescriptionsFragment prescriptionsFragment = this.fragment;
        PrescriptionListAdapter.LabelHolder item = this.item;
        Objects.requireNonNull(prescriptionsFragment);
        String label = item.label;
        prescriptionsFragment.loader.show(prescriptionsFragment.getActivity());
        prescriptionsFragment.actionHandler.downloadEPrescription(label, new PrescriptionFileDownloadCallback(prescriptionsFragment));
    }
}
