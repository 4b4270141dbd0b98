/*
 * Overlay dialog for ending a consultation, with fonts set explicitly on the title, message and
 * both buttons. The close and go-back buttons get dismiss listeners, and the end button's listener
 * is built around this dialog, which holds the action to run.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.functional.VoidAction;

public class EndConsultationDialog extends Dialog {
    /**
     * Kept public so that the end button's listener, which receives this dialog, can reach it.
     */
    public VoidAction consultationListener;

    public EndConsultationDialog(Context context, VoidAction consultationListener) {
        super(context, R.style.OverlayDialog);
        this.consultationListener = consultationListener;
        this.setContentView(R.layout.dialog_end_consultation);
        FontLoader.applyFontToTextView((TextView)findViewById(R.id.title_text_view), R.string.font_title);
        FontLoader.applyFontToTextView((TextView)findViewById(R.id.message_text_view), R.string.font_text_regular);
        findViewById(R.id.close_wizard_btn).setOnClickListener(new SheetDismissClickListener(this));
        Button goBack = (Button)findViewById(R.id.go_back_btn);
        FontLoader.applyFontToTextView(goBack, R.string.font_text_highlighted);
        goBack.setOnClickListener(new SheetDismissOnTapListener(this));
        Button endBtn = (Button)findViewById(R.id.end_btn);
        FontLoader.applyFontToTextView(endBtn, R.string.font_text_highlighted);
        endBtn.setOnClickListener(new CallbackDismissClickListener(this));
    }
}
