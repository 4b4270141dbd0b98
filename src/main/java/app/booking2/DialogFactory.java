/*
 * Static builders for overlay dialogs. Each one inflates a layout or builds a CheckboxDialog,
 * wires its buttons to listeners that hold the dialog, and shows it before returning it. Callers
 * therefore get a dialog that is already visible and keep the reference only to dismiss or inspect
 * it. The context must be able to display a window, such as an activity.
 */
package app.booking2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.dialog.CheckboxDialog;
import app.storage.preferences.verification.VerificationStore;

/**
 * Helper class that contains static methods to create dialogs.
 */
public class DialogFactory {

    /**
     * Exit-waiting-room dialog: the close button and the go-back button get different listeners,
     * each bound to this dialog.
     */
    public static Dialog createWaitingRoomDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.OverlayDialog);
        dialog.setContentView(R.layout.dialog_exit_waiting_room);
        dialog.findViewById(R.id.close_wizard_btn).setOnClickListener(new DialogCloseListener(dialog));
        // The layout must contain go_back_btn and close_wizard_btn; a missing id yields null and
        // the listener call throws.
        Button goBackButton = (Button) dialog.findViewById(R.id.go_back_btn);
        goBackButton.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
        return dialog;
    }

    /**
     * Permission explanation dialog: the title and message text come from the caller.
     */
    public static Dialog createPermissionDialog(Context context, String title, String message) {
        Dialog dialog = new Dialog(context, R.style.OverlayDialog);
        dialog.setContentView(R.layout.dialog_permisson_explanation);

        TextView titleTextView = (TextView) dialog.findViewById(R.id.title_text_view);
        // FontLoader applies each font before the view's text is set, and the OK button gets the
        // highlighted font.
        FontLoader.applyFontToTextView(titleTextView, R.string.font_title);
        titleTextView.setText(title);

        TextView messageTextView = (TextView) dialog.findViewById(R.id.message_text_view);
        FontLoader.applyFontToTextView(messageTextView, R.string.font_text_regular);
        messageTextView.setText(message);

        // The close button and the OK button use different listener classes, both bound to this
        // dialog.
        dialog.findViewById(R.id.close_wizard_btn).setOnClickListener(new DismissClickListener2(dialog));

        Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
        FontLoader.applyFontToTextView(okButton, R.string.font_text_highlighted);
        okButton.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
        return dialog;
    }

    /**
     * Verification dialog: all five texts come from string resources, and both click listeners and
     * the store are passed straight to CheckboxDialog.
     */
    public static Dialog createVerificationDialog(Context context,
            View.OnClickListener onPositiveButtonClickListener,
            View.OnClickListener onNegativeButtonClickListener,
            VerificationStore store) {
        Dialog dialog = new CheckboxDialog(context,
                context.getString(R.string.verification_dialog_title),
                context.getString(R.string.verification_dialog_message),
                context.getString(R.string.verification_dialog_positive_button_text),
                context.getString(R.string.verification_dialog_negative_button_text),
                context.getString(R.string.verification_dialog_checkbox_text),
                onPositiveButtonClickListener,
                onNegativeButtonClickListener,
                store);
        dialog.show();
        return dialog;
    }
}
