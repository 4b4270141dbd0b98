/*
 * Completes a successful reschedule once the eligibility check returns. It releases the loader,
 * broadcasts a success toast message and, when the appointment was confirmed, opens the main
 * activity. It then finishes the hosting activity.
 */
package app.appointment.book.listeners;

import android.content.Intent;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.tags.ResponseCallback;
import app.booking2.DateUtils;

public class RescheduleSuccessCallback implements ResponseCallback {

    final private RescheduleAppointmentFragment fragment;

    public RescheduleSuccessCallback(RescheduleAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onResponse(Object object) {
        Boolean success = (Boolean) object;

        fragment.loader.releaseDialog();

        // Without an activity, nothing is broadcast or finished; only the loader is released.
        if (fragment.getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("com.syrolio.APPT_ACTION_MESSAGE_BROADCAST");
            intent.putExtra("toastMessage", fragment.getResources().getString(R.string.reschedule_success_msg));
            // Sent before finish(), so the message goes out while the activity still exists.
            fragment.pendingTask.sendBroadcast(intent);

            // When opened from the booking confirmation, the main activity is opened before this
            // activity finishes.
            if (fragment.apptConfirmed) {
                NavigationKt.openMainActivity(fragment.getActivity());
            }

            fragment.getActivity().finish();
        }
    }

    @Override public void onError(String message) {
        fragment.loader.releaseDialog();

        if (fragment.context != null) {
            DateUtils.showServerErrorToast(fragment.context);
        }
    }
}
