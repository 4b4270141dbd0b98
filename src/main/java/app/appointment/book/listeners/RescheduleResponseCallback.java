/*
 * Handles the reschedule booking response. On success, it marks the activity result as OK and
 * chains a booking-eligibility check whose RescheduleSuccessCallback finishes the flow. Every
 * other outcome releases the loader here and shows either inline validation errors or a server
 * error toast.
 */
package app.appointment.book.listeners;

import android.app.Activity;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;
import com.syrolio.webservice.entities.DcaBookingResponse;

import app.ui.tags.ResponseCallback;
import app.booking2.DateUtils;

public class RescheduleResponseCallback implements ResponseCallback {

    final private RescheduleAppointmentFragment fragment;

    public RescheduleResponseCallback(RescheduleAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onResponse(Object object) {
        DcaBookingResponse response = (DcaBookingResponse) object;

        if (response != null) {
            if (response.isSuccess() && fragment.getActivity() != null) {
                fragment.getActivity().setResult(Activity.RESULT_OK);
                // The loader stays up on this path. RescheduleSuccessCallback releases it when the
                // eligibility check answers.
                fragment.appointmentService.checkBookingEligibility(new RescheduleSuccessCallback(fragment));
            } else {
                fragment.loader.releaseDialog();

                // When the response carries errors, they are shown inline in the step-one view,
                // with the scroll view passed along, instead of as a toast.
                if (response.getErrors() != null) {
                    fragment.stepOneView.showValidationErrors(response, fragment.scrollView);
                } else if (fragment.getActivity() != null) {
                    DateUtils.showServerErrorToast(fragment.getActivity());
                }
            }
        } else {
            fragment.loader.releaseDialog();
        }
    }

    @Override public void onError(String message) {
        fragment.loader.releaseDialog();
        if (fragment.context != null) {
            DateUtils.showServerErrorToast(fragment.context);
        }
    }
}
