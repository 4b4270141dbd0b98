/*
 * Shows a permission request in the overlay style, with a fixed title and the caller's message,
 * and wires its OK and close buttons to listeners that each receive this dialog. The permission
 * manager and the mandatory flag are only stored here, for code that holds the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.booking2.PermissionManager;

public class AskPermissionDialog extends Dialog {
   public String message;
   public Button okButton;
   public PermissionManager permission;
   public boolean mandatory;
   public ImageButton closeButton;

   public AskPermissionDialog(Context context, PermissionManager permission, String message, boolean mandatory) {
      super(context, R.style.OverlayDialog);
      this.message = message;
      this.permission = permission;
      this.mandatory = mandatory;
      setContentView(R.layout.dialog_ask_for_permission);
      ((TextView)findViewById(R.id.title_text_view)).setText(R.string.mibevo_permissions_title);
      ((TextView)findViewById(R.id.message_text_view)).setText(this.message);
      findViewById(R.id.close_wizard_btn).setOnClickListener(new CancelClickListener(this));
      okButton = (Button)findViewById(R.id.ok_btn);
      FontLoader.applyFontToTextView(okButton, R.string.font_text_highlighted);
      okButton.setOnClickListener(new ConfirmClickListener(this));
      closeButton = (ImageButton)findViewById(R.id.close_wizard_btn);
      // This is the same view as the close button above, and a view keeps only one click listener,
      // so this listener replaces the CancelClickListener.
      closeButton.setOnClickListener(new SubmitDismissClickListener(this));
   }
}
