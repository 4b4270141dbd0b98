/*
 * Builds an exit overlay from dialog_exit_book_appt and applies fonts to the title, the message
 * and both buttons. The close and go-back buttons both dismiss the dialog only while it is
 * showing. The end button gets no click listener here; it is exposed as a public field along with
 * the other views.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class ExitBookApptDialog extends Dialog {
    public TextView titleView;
    public TextView messageView;
    public Button goBackButton;
    public Button endButton;

    public ExitBookApptDialog(Context context) {
        super(context, R.style.OverlayDialog);

        setContentView(R.layout.dialog_exit_book_appt);

        titleView = (TextView) findViewById(R.id.title_text_view);
        FontLoader.applyFontToTextView(titleView, R.string.font_title);

        messageView = (TextView) findViewById(R.id.message_text_view);
        FontLoader.applyFontToTextView(messageView, R.string.font_text_regular);

        // The close button and the go-back button share the same isShowing-guarded dismiss
        // behavior.
        findViewById(R.id.close_wizard_btn).setOnClickListener(new CloseExitBookClickListener(this));

        goBackButton = (Button) findViewById(R.id.go_back_btn);
        FontLoader.applyFontToTextView(goBackButton, R.string.font_text_highlighted);
        goBackButton.setOnClickListener(new GoBackClickListener(this));

        endButton = (Button) findViewById(R.id.end_btn);
        FontLoader.applyFontToTextView(endButton, R.string.font_text_highlighted);
    }
}
