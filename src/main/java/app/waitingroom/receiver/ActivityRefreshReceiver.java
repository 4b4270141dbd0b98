/*
 * Reacts to any non-null broadcast by showing the prescriptions loader and starting an
 * e-prescription download, whose result goes to a callback built around the same fragment.
 */
package app.waitingroom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.appointments.PrescriptionFileDownloadCallback;
import app.appointments.PrescriptionsFragment;
import app.messaging.MessageMarker;

public class ActivityRefreshReceiver extends BroadcastReceiver {

    public MessageMarker activity;

    public ActivityRefreshReceiver(MessageMarker activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // The stored MessageMarker must be a PrescriptionsFragment, or this cast throws. The
            // intent's contents are never read, so any non-null broadcast triggers a download.
            PrescriptionsFragment prescriptionsFragment = (PrescriptionsFragment) activity;
            prescriptionsFragment.loader.show(prescriptionsFragment.getActivity());
            prescriptionsFragment.actionHandler.downloadEPrescription(null, new PrescriptionFileDownloadCallback(prescriptionsFragment));
        }
    }
}
