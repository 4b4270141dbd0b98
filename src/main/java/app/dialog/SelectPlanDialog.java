/*
 * Overlay dialog with close, go-back and sign-up buttons, each wired to a listener built around
 * this dialog; the two text buttons use the highlighted font.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class SelectPlanDialog extends Dialog {
    public Button goBackButton;
    public Button signUpButton;

    public SelectPlanDialog(Context context) {
        super(context, R.style.OverlayDialog);
        setContentView(R.layout.dialog_select_plan);
        findViewById(R.id.close_wizard_btn).setOnClickListener(new CloseLoginRedirectClickListener(this));
        goBackButton = (Button)findViewById(R.id.go_back_btn);
        FontLoader.applyFontToTextView(goBackButton, R.string.font_text_highlighted);
        goBackButton.setOnClickListener(new CloseLoginRedirectClickListenerAlt(this));
        signUpButton = (Button)findViewById(R.id.sign_up_btn);
        FontLoader.applyFontToTextView(signUpButton, R.string.font_text_highlighted);
        signUpButton.setOnClickListener(new LoginRedirectClickListener(this));
        // The constructor shows the dialog itself, after all listeners are set, so creating one
        // displays it right away.
        show();
    }
}
