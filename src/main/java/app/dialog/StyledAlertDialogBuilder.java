/*
 * An AlertDialog.Builder that styles a custom view: setView applies the title font and the
 * highlighted font to the ok and cancel buttons, then defers to the normal builder.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class StyledAlertDialogBuilder extends AlertDialog.Builder {

    public StyledAlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog.Builder setView(View inflatedView) {
        // inflatedView must be non-null and must hold title_text_view, ok_btn and cancel_btn.
        FontLoader.applyFontToTextView((TextView) inflatedView.findViewById(R.id.title_text_view), R.string.font_title);
        FontLoader.applyFontToTextView((Button) inflatedView.findViewById(R.id.ok_btn), R.string.font_text_highlighted);
        FontLoader.applyFontToTextView((Button) inflatedView.findViewById(R.id.cancel_btn), R.string.font_text_highlighted);

        return super.setView(inflatedView);
    }
}
