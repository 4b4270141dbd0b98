/*
 * Opens the health concern chooser for a result and passes the concern index currently held by the
 * step two view as the "healthConcernIndex" extra.
 */
package app.appointment.book.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.appointment.BookAppointmentChooseHealthConcernActivity_;
import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;

public final class HealthConcernClickListener implements View.OnClickListener {
    public final BookAppointmentStepTwoFragment fragment;

    public HealthConcernClickListener(BookAppointmentStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final BookAppointmentStepTwoFragment $this$apply = fragment;

        final int healthConcernIndex = $this$apply.stepTwoView.getConcernIndex();

        final Context context = $this$apply.context;
        final Intent intent = new Intent(context, BookAppointmentChooseHealthConcernActivity_.class
        );

        intent.putExtra("healthConcernIndex", healthConcernIndex);

        // Request code 107 is the case handled in StepTwoAppointmentFragment.onActivityResult,
        // which reads back the "healthConcern" and "healthConcernIndex" extras, so both places
        // must change together.
        $this$apply.startActivityForResult(intent, 107);
    }
}
