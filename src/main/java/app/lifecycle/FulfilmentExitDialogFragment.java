/*
 * Dialog fragment that asks whether to leave prescription fulfilment. It builds a plain Dialog
 * from the context captured in onAttach and inflates the exit layout. It wires the back and close
 * buttons to dismiss only, and the exit button to ExitFulfilmentClickListener, which reads the
 * tracker and eventBuilder fields to log before finishing the activity.
 */
package app.lifecycle;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.perkbox.medical.R;

import app.analytics.FulfilmentEvents;
import app.booking2.AmplitudeTracker;

import dagger.android.support.DaggerDialogFragment;

public class FulfilmentExitDialogFragment extends DaggerDialogFragment {

    public Dialog dialog;
    public Context context;
    /**
     * Read by ExitFulfilmentClickListener together with eventBuilder, so both must be set before
     * the exit button is tapped.
     */
    public AmplitudeTracker tracker;
    public FulfilmentEvents eventBuilder;

    public FulfilmentExitDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreateDialog builds its Dialog from this field. The fragment lifecycle runs onAttach
        // first, so the field is set by then.
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(context);

        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The content view must be set before the findViewById calls below, otherwise they would
        // find no buttons.
        dialog.setContentView(R.layout.prescription_fulfilment_type_exit_dialog);

        dialog.findViewById(R.id.fulfilment_back_button).setOnClickListener(new ExitDialogBackClickListener(FulfilmentExitDialogFragment.this));
        dialog.findViewById(R.id.fulfilment_dialog_close_button).setOnClickListener(new ExitDialogCloseClickListener(FulfilmentExitDialogFragment.this));
        ((Button) dialog.findViewById(R.id.fulfilment_exit_button)).setOnClickListener(new ExitFulfilmentClickListener(FulfilmentExitDialogFragment.this));

        return dialog;
    }
}
