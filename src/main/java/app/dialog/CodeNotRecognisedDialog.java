/*
 * Overlay dialog that shows a title and a message given as string resource ids, with a close
 * control and a try-again button. The constructor sets the layout before looking up any view. It
 * applies the highlighted font to the try-again button and gives each control its own dismissal
 * listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class CodeNotRecognisedDialog extends Dialog {
  public CodeNotRecognisedDialog(Context context, int titleResId, int messageResId) {
    super(context, R.style.OverlayDialog);
    this.setContentView(R.layout.dialog_code_not_recognised);
    ((TextView) this.findViewById(R.id.title_text_view)).setText(titleResId);
    ((TextView) this.findViewById(R.id.message_text_view)).setText(messageResId);
    this.findViewById(R.id.close_wizard_btn).setOnClickListener(new CloseDialogClickListener(this));
    Button tryAgainButton = (Button) this.findViewById(R.id.try_again_btn);
    FontLoader.applyFontToTextView(tryAgainButton, R.string.font_text_highlighted);
    tryAgainButton.setOnClickListener(new DismissPopupClickListener(this));
  }
}
