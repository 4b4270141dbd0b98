/*
 * Handles clicks on the booking wizard's navigation buttons through the WizardViewModel of the
 * BookAppointmentActivity held in target. Kind 0 cancels the wizard and kind 1 advances it. Each
 * branch then publishes the matching enabled flag, so observers can refresh the button.
 */
package unnamed;

import android.view.View;

import com.syrolio.activities.appointment.BookAppointmentActivity;

import app.appointment.detail.SingleEventLiveData;
import app.wizard.WizardViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BookAppointmentNavClickListener implements View.OnClickListener {
    /**
     * Both branches cast this to BookAppointmentActivity, so a target of any other type fails with
     * a ClassCastException on click.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View view) {
        WizardViewModel viewModel;
        switch(this.kind) {
            case 0:
                viewModel = ((BookAppointmentActivity)this.target).getViewModel();
                viewModel.wizard.cancel();
                SingleEventLiveData cancelEnabled = viewModel.cancelEnabledData;
                Intrinsics.checkExpressionValueIsNotNull(cancelEnabled, "_cancelEnabledLiveData");
                // cancel() runs first, so isCancellable() reports the wizard's state after the
                // cancel, not before it.
                cancelEnabled.setValue(viewModel.wizard.isCancellable());
                break;
            case 1:
                viewModel = ((BookAppointmentActivity)this.target).getViewModel();
                viewModel.wizard.next();
                SingleEventLiveData nextEnabled = viewModel.nextEnabledData;
                Intrinsics.checkExpressionValueIsNotNull(nextEnabled, "_nextEnabledLiveData");
                // isNextEnabled() is read after next(), so the posted flag reflects the step the
                // wizard just moved to.
                nextEnabled.setValue(viewModel.wizard.isNextEnabled());
                break;
            default:
                throw null;
        }

    }

    public BookAppointmentNavClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
