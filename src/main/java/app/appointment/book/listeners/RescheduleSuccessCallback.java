package app.appointment.book.listeners;

import android.content.Intent;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.tags.ResponseCallback;
import app.core.utils.DateUtils;

public class RescheduleSuccessCallback implements ResponseCallback {

    final private RescheduleAppointmentFragment fragment;

    public RescheduleSuccessCallback(RescheduleAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(Object object) {
        Boolean success = (Boolean) object;

        // Hidden first, so the dialog closes even when there is no activity left to finish.
        fragment.loadingDialog.hide();

        if (fragment.getActivity() != null) {
            Intent intent = new Intent();
            // Receivers must match this action string and read the message from the "toastMessage"
            // extra.
            intent.setAction("com.syrolio.APPT_ACTION_MESSAGE_BROADCAST");
            intent.putExtra("toastMessage", fragment.getResources().getString(R.string.reschedule_success_msg));
            fragment.broadcastManager.sendBroadcast(intent);

            // Unless skipMainScreen is set, the main activity is opened before this activity
            // finishes.
            if (!fragment.skipMainScreen) {
                NavigationKt.openMainActivity(fragment.getActivity());
            }

            fragment.getActivity().finish();
        }
    }

    @Override public void onError(String message) {
        fragment.loadingDialog.hide();

        if (fragment.context != null) {
            DateUtils.showServerErrorToast(fragment.context);
        }
    }
}
