/*
 * Builds an exit overlay from dialog_exit_sign_up; the close and go-back buttons get listeners
 * constructed with this dialog. The end button only receives a font and is exposed as a public
 * field with no listener set here.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class ExitSignUpDialog extends Dialog {
    public Button goBackButton;
    public Button endButton;

    public ExitSignUpDialog(Context context) {
        super(context, R.style.OverlayDialog);

        setContentView(R.layout.dialog_exit_sign_up);

        findViewById(R.id.close_wizard_btn).setOnClickListener(new DialogDismissOnTapListener(this));

        goBackButton = (Button) findViewById(R.id.go_back_btn);
        FontLoader.applyFontToTextView(goBackButton, R.string.font_text_highlighted);
        goBackButton.setOnClickListener(new DialogDismissClickListener(this));

        endButton = (Button) findViewById(R.id.end_btn);
        FontLoader.applyFontToTextView(endButton, R.string.font_text_highlighted);

    }
}
