/*
 * Click handler for the voucher button on booking step three. It reads the follow-up appointment's
 * provisional id from the fragment's view model and, only when one exists, opens the voucher entry
 * screen for a result.
 */
package app.appointment.book.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.activities.appointment.AddVoucherActivity;
import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;

public final class AddVoucherClickListener implements View.OnClickListener {

    private final BookAppointmentStepThreeFragment fragment;

    public AddVoucherClickListener(BookAppointmentStepThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BookAppointmentStepThreeFragment fragment = this.fragment;
        String apptId = fragment.viewModel.getFollowUpAppointment().getProvisionalId();
        if (apptId != null) {
            FragmentActivity context = fragment.getActivity();
            Intent intent = new Intent(context, AddVoucherActivity.class);
            intent.putExtra("apptId", apptId);
            // Started from the fragment rather than its activity, so the result for request code
            // 118 comes back to the fragment's onActivityResult.
            fragment.startActivityForResult(intent, 118);
        }
    }
}
