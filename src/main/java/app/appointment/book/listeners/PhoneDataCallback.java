/*
 * Receives the user record on booking step one. It releases the loader and hands the user to the
 * step-one view to fill its phone data. Errors release the loader and show a server error toast.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;
import com.syrolio.webservice.entities.DcaUser;

import app.ui.tags.ResponseCallback;
import app.booking2.DateUtils;

public class PhoneDataCallback implements ResponseCallback {
    private final BookAppointmentStepOneFragment fragment;

    public PhoneDataCallback(BookAppointmentStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onResponse(Object result) {
        DcaUser user = (DcaUser) result;
        fragment.loader.releaseDialog();

        // A null user leaves the view unchanged.
        if (user != null) {
            fragment.stepOneView.setPhoneData(user);
        }
    }

    @Override public void onError(String message) {
        fragment.loader.releaseDialog();
        DateUtils.showServerErrorToast(fragment.context);
    }
}
