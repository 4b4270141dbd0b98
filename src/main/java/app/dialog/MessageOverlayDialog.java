/*
 * Overlay dialog that shows a title and a message passed as strings, each in its own font, plus a
 * close button. Both strings are also kept in final fields.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class MessageOverlayDialog extends Dialog {
  public final String message;
  public TextView messageView;
  public final String title;
  public TextView titleView;

  public MessageOverlayDialog(Context context, String title, String message) {
    super(context, R.style.OverlayDialog);
    this.title = title;
    this.message = message;
    this.setContentView(R.layout.dialog_overlay);
    this.titleView = (TextView) this.findViewById(R.id.title_text_view);
    FontLoader.applyFontToTextView(this.titleView, R.string.font_title);
    this.titleView.setText(title);
    this.messageView = (TextView) this.findViewById(R.id.message_text_view);
    FontLoader.applyFontToTextView(this.messageView, R.string.font_text_regular);
    this.messageView.setText(message);
    this.findViewById(R.id.close_wizard_btn).setOnClickListener(new CloseSettingsDialogClickListener(this));
    // Constructing the dialog displays it, so every view is filled and the close listener attached
    // before show() runs.
    this.show();
  }
}
