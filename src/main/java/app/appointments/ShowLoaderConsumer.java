/*
 * Runs for each throttled StringHolder click, before PrescriptionsFragment looks up the
 * appointment, and shows the loader dialog over the fragment's activity. The cast fails for any
 * other event type, and the holder's content is not read.
 */
package app.appointments;

import app.ui.adapters.PrescriptionListAdapter;

public final class ShowLoaderConsumer implements io.reactivex.functions.Consumer {
    public final PrescriptionsFragment fragment;

    public ShowLoaderConsumer(PrescriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        PrescriptionsFragment prescriptionsFragment = fragment;
        PrescriptionListAdapter.StringHolder stringHolder = (PrescriptionListAdapter.StringHolder) obj;
        prescriptionsFragment.loader.show(prescriptionsFragment.requireActivity());
    }
}
