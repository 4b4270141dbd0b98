package unnamed;

import android.view.View;

import com.syrolio.activities.appointment.BookAppointmentActivity;

import app.appointment.detail.SingleEventLiveData;
import app.wizard.WizardViewModel;

import a0.m.c.Intrinsics;

/**
 * Click listener for the booking wizard. Kind 0 cancels and kind 1 advances.
 */
public final class BookAppointmentNavClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View view) {
        WizardViewModel viewModel;
        switch(this.kind) {
            case 0:
                viewModel = ((BookAppointmentActivity)this.target).getViewModel();
                viewModel.wizard.cancel();
                SingleEventLiveData cancelEnabled = viewModel._cancelEnabledLiveData;
                Intrinsics.d(cancelEnabled, "_cancelEnabledLiveData");
                // Read after cancel(), so the enabled state reflects the wizard once the cancel
                // has happened.
                cancelEnabled.l(viewModel.wizard.canCancel());
                break;
            case 1:
                viewModel = ((BookAppointmentActivity)this.target).getViewModel();
                viewModel.wizard.next();
                SingleEventLiveData nextEnabled = viewModel._nextEnabledLiveData;
                Intrinsics.d(nextEnabled, "_nextEnabledLiveData");
                // Queried after next(), so the value describes the step just reached, not the one
                // left.
                nextEnabled.l(viewModel.wizard.canGoNext());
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
