/*
 * Opens the follow-up appointment picker for a result. It passes the patient id, the fragment's
 * list of follow-up appointments and the index picked earlier. The picker's answer returns under
 * request code 133 to StepTwoAppointmentFragment, which uses the returned index into the same
 * list, so that list must not change between launch and result.
 */
package app.appointment.book.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.appointment.PickFollowUpAppointmentActivity_;
import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.views.book.DcaBookStepTwoView;
import com.syrolio.webservice.entities.DcaFollowUpAppointment;

import java.util.ArrayList;

public final class PickFollowUpClickListener implements View.OnClickListener {
    public final BookAppointmentStepTwoFragment fragment;

    public PickFollowUpClickListener(final BookAppointmentStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final BookAppointmentStepTwoFragment $this$apply = fragment;

        // -1 is sent when there is no step two view to ask, meaning no earlier pick is known.
        int previousFollowUpAppointment = -1;
        DcaBookStepTwoView dcaBookStepTwoView = $this$apply.stepTwoView;

        if (dcaBookStepTwoView != null) {
            previousFollowUpAppointment = dcaBookStepTwoView
                    .getFollowUpAppointmentIndex();
        }

        final Context context = $this$apply.context;
        // Requires bookAppointment to be set, because it is dereferenced without a null check.
        final String patientId = $this$apply.bookAppointment.getPatientId();
        final ArrayList<DcaFollowUpAppointment> followUpAppointments = $this$apply.followUpAppointments;
        final Intent intent = new Intent(context, PickFollowUpAppointmentActivity_.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("followUpAppointment", followUpAppointments);
        intent.putExtra("followUpAppointmentIndex", previousFollowUpAppointment);

        // Request code 133 must match the case in StepTwoAppointmentFragment.onActivityResult that
        // applies the chosen follow-up.
        $this$apply.startActivityForResult(intent, 133);
    }
}
