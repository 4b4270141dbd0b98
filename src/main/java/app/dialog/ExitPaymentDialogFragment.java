/*
 * Builds a dialog with no title and a transparent background around the dialog_exit_payment
 * layout. The context saved in onAttach is used both to inflate the view and to create the Dialog,
 * so onCreateDialog relies on onAttach having run first and on the host being a FragmentActivity.
 * The close button cancels the fragment's dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.perkbox.medical.R;

public class ExitPaymentDialogFragment extends dagger.android.support.DaggerDialogFragment {

    public Context context;
    public View exitDialogView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A throwaway LinearLayout is passed as the parent with attachToRoot set to false, so the
        // layout's root parameters are resolved without attaching the view to it.
        exitDialogView = ((FragmentActivity) context).getLayoutInflater().inflate(
                R.layout.dialog_exit_payment, new LinearLayout(context), false);
        exitDialogView.findViewById(R.id.go_back_button).setOnClickListener(new DialogCancelClickListener(this));
        exitDialogView.findViewById(R.id.close_button).setOnClickListener(new CancelFragmentClickListener(this));
        ((Button) exitDialogView.findViewById(R.id.exit_button)).setOnClickListener(new NullCheckClickListener(this));

        Dialog exitDialog = new Dialog(context);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setContentView(exitDialogView);

        return exitDialog;

    }
}
