/*
 * Dialog fragment telling the user that verification is pending. onAttach stores the context, and
 * onCreateDialog inflates the layout with it. It attaches DismissRetryClickListener to the back
 * button and DismissRetryClickListenerAlt to the close cross.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.syrolio.customcontrols.TitleTextButton;
import com.perkbox.medical.R;

public class VerificationPendingDialog extends DialogFragment {
  public Context context;
  public View view;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    this.view =
      ((FragmentActivity) this.context)
        .getLayoutInflater()
        .inflate(R.layout.fragment_verification_pending_dialog, new LinearLayout(this.context), false);
    ((TitleTextButton) this.view.findViewById(R.id.back_button))
      .setOnClickListener(new DismissRetryClickListener(this));
    ((ImageButton) this.view.findViewById(R.id.close_cross_button))
      .setOnClickListener(new DismissRetryClickListenerAlt(this));
    // The plain Dialog is created from the stored context. Window feature 1 is requested before
    // setContentView, as Android requires, and the background is made transparent.
    Dialog dialog = new Dialog(this.context);
    dialog.requestWindowFeature(1);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    dialog.setContentView(this.view);
    return dialog;
  }
}
