/*
 * Dialog fragment that shows terms and conditions text from its arguments in a transparent dialog
 * with no title. onAttach keeps the context, which onCreateDialog casts to FragmentActivity to
 * inflate the layout. onDismiss passes the dismissal on to the parent fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;

public class TermsAndConditionsDialog extends DialogFragment {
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
        .inflate(R.layout.dialog_terms_and_conditions, new LinearLayout(this.context), false);
    ((ImageButton) this.view.findViewById(R.id.close_button)).setOnClickListener(new DismissClickListener(this));
    // getArguments() must be non-null, and a missing key yields an empty string. When
    // isNotNullOrEmpty rejects the value, setHtmlWithLinks is skipped and the text view keeps its
    // layout content.
    String termsAndConditions = this.getArguments().getString("updatedTermsAndConditions", "");
    TextView termsView = (TextView) this.view.findViewById(R.id.terms_and_conditions_text_view);
    if (NavigationKt.isNotNullOrEmpty(termsAndConditions)) {
      NavigationKt.setHtmlWithLinks(this.context, termsView, termsAndConditions);
    }
    Dialog dialog = new Dialog(this.context);
    dialog.requestWindowFeature(1);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    dialog.setContentView(this.view);
    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    Fragment parentFragment = this.getParentFragment();
    // Only a parent fragment that implements OnDismissListener is told, and it receives this
    // dialog's interface. With no parent, or a parent of another type, nothing is forwarded.
    if (parentFragment instanceof DialogInterface.OnDismissListener) {
      ((DialogInterface.OnDismissListener) parentFragment).onDismiss(dialogInterface);
    }
  }
}
