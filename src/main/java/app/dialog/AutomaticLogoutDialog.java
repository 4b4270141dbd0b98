/*
 * Overlay dialog with two buttons in the highlighted font; it sets no click listeners itself, so
 * the code that shows it has to attach them.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class AutomaticLogoutDialog extends Dialog {
    public Button goBackButton;
    public Button completeButton;

    public AutomaticLogoutDialog(Context context) {
        super(context, R.style.OverlayDialog);
        setContentView(R.layout.dialog_automatic_logout_confirmation);
        goBackButton = (Button)findViewById(R.id.go_back_btn);
        FontLoader.applyFontToTextView(goBackButton, R.string.font_text_highlighted);
        completeButton = (Button)findViewById(R.id.complete_btn);
        FontLoader.applyFontToTextView(completeButton, R.string.font_text_highlighted);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, back is routed to the go-back button's listener; if no
        // listener is attached, the click does nothing.
        goBackButton.callOnClick();
    }
}
