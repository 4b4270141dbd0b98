/*
 * Dialog fragment with a title, a message and one button, all taken from resource ids; the button
 * label is always the try-again string. The main button and the small close button both use
 * DialogDismissClickListener, told apart by its first argument. The caller's handler is held in
 * onButtonClicked, and a null handler makes the dialog dismiss itself.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.perkbox.medical.R;

import androidx.fragment.app.DialogFragment;

import unnamed.DialogDismissClickListener;

public final class SingleButtonDialog extends DialogFragment {
   public final View.OnClickListener onButtonClicked;

   public final int titleRes;
   public final int messageRes;
   public final int buttonTextRes;

   /**
    * Used only when the system recreates the dialog. The click handler cannot be restored, so
    * onCreate dismisses it; the host restarts the call when it starts and shows a new one if that
    * fails.
    */
   public SingleButtonDialog() {
      this(0, 0, null);
   }

   public SingleButtonDialog(int titleRes, int messageRes, View.OnClickListener onButtonClicked) {
      this.onButtonClicked = onButtonClicked;
      this.titleRes = titleRes;
      this.messageRes = messageRes;
      // The label is fixed for every instance; only the title and message vary.
      this.buttonTextRes = R.string.try_again;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A null handler comes from the no-argument constructor or from a caller passing null;
      // either way the dialog is dismissed as soon as it is created.
      if (this.onButtonClicked == null) {
         this.dismiss();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_single_button, container, false);
      Button button = view.findViewById(R.id.button);
      button.setText(this.buttonTextRes);
      button.setOnClickListener(new DialogDismissClickListener(0, this));
      TextView textView = view.findViewById(R.id.title_text_view);
      textView.setText(this.titleRes);
      textView = view.findViewById(R.id.message_text_view);
      textView.setText(this.messageRes);
      view.findViewById(R.id.close_button_small).setOnClickListener(new DialogDismissClickListener(1, this));
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }
}
