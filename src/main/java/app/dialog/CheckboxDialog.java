/*
 * Overlay dialog with a title, a message, two buttons and a toggle checkbox, with all texts
 * supplied by the caller. The close and negative buttons use listeners built around this dialog,
 * and the caller's positive listener is wrapped in a chained listener. dismissWithCallback records
 * in the verification store that the dialog should not be shown again.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.storage.preferences.verification.VerificationStore;
import app.widgets.ToggleCheckboxView;

public class CheckboxDialog extends Dialog {
   /**
    * Field initializers run before the constructor body, so both listeners already exist when they
    * are attached below.
    */
   public View.OnClickListener closeListener = new ActionClickListener(this);
   public View.OnClickListener negativeListener = new DismissActionClickListener(this);
   public final VerificationStore callback;

   public CheckboxDialog(Context context, String title, String message, String positiveButtonText,
                         String negativeButtonText, String checkoxView, View.OnClickListener posClickListener,
                         View.OnClickListener onToggleClick, VerificationStore callback) {
      super(context, R.style.OverlayDialog);
      this.callback = callback;
      setContentView(R.layout.dialog_checkbox_dca);
      FontLoader.applyFontToTextView((Button)findViewById(R.id.negative_button), R.string.font_text_highlighted);
      FontLoader.applyFontToTextView((Button)findViewById(R.id.positive_button), R.string.font_text_highlighted);
      findViewById(R.id.close_button).setOnClickListener(closeListener);
      findViewById(R.id.negative_button).setOnClickListener(negativeListener);
      ((TextView)findViewById(R.id.title_text_view)).setText(title);
      ((TextView)findViewById(R.id.message_text_view)).setText(message);
      ((Button)findViewById(R.id.positive_button)).setText(positiveButtonText);
      ((Button)findViewById(R.id.negative_button)).setText(negativeButtonText);
      ((ToggleCheckboxView)findViewById(R.id.toggle_view)).setToggleText(checkoxView);
      findViewById(R.id.positive_button).setOnClickListener(new ChainedClickListener(this, posClickListener));
      ((ToggleCheckboxView)findViewById(R.id.toggle_view)).setOnClickListener(onToggleClick);
   }

   public final void dismissWithCallback() {
      // Only a showing dialog is dismissed and has its flag cleared; a second call, or a call
      // before show, changes nothing.
      if (isShowing()) {
         dismiss();
         callback.setShouldShowVerificationDialog(false);
      }
   }
}
