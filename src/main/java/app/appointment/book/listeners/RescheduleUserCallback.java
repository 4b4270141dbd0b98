package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;
import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.ui.tags.ResponseCallback;

/**
 * Callback for the user load on the reschedule screen. It always releases the fragment's loader
 * dialog. On success it fills the step one view's phone data and shows the do-not-share-notes
 * option when the user has a registered GP. On error it shows the server error toast.
 */
public class RescheduleUserCallback implements ResponseCallback {
    public final RescheduleAppointmentFragment fragment;

    public RescheduleUserCallback( final RescheduleAppointmentFragment fragment) {
        this.fragment = fragment;


    }

    @Override
    public void onResponse(final Object o) {

        final DcaUser user = (DcaUser) o;
        // Released before the null check, so a null response does not leave the loader showing.
        fragment.loader.releaseDialog();

        if (user != null) {
            fragment.stepOneView.setPhoneData(user);
            // Because of the negation, the layout is made visible only when dontHaveRegisteredGp()
            // returns false. Otherwise its visibility is left as it was.
            if (!user.dontHaveRegisteredGp()) {
                fragment.stepOneView.findViewById(R.id.do_not_share_notes_layout)
                        .setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onError(String errorMessage) {
        fragment.loader.releaseDialog();
        AppUtils.showServerErrorToast(fragment.context);
    }
}
