/*
 * Overlay dialog whose close and go-back buttons both just dismiss it. The complete button only
 * gets its font here, so the code that shows the dialog must set its click action.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class CompleteYourProfileDialog extends Dialog {
    public Button goBackButton;
    public Button completeButton;

    public CompleteYourProfileDialog(Context context) {
        super(context, R.style.OverlayDialog);
        setContentView(R.layout.dialog_complete_your_profile);
        findViewById(R.id.close_wizard_btn).setOnClickListener(new CompleteProfileCloseClickListener(this));
        goBackButton = (Button)findViewById(R.id.go_back_btn);
        FontLoader.applyFontToTextView(goBackButton, R.string.font_text_highlighted);
        goBackButton.setOnClickListener(new CompleteProfileGoBackClickListener(this));
        completeButton = (Button)findViewById(R.id.complete_btn);
        FontLoader.applyFontToTextView(completeButton, R.string.font_text_highlighted);
    }
}
