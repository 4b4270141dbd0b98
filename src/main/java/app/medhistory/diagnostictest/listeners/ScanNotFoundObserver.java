/*
 * On each emitted event, builds a MessageOverlayDialog titled with the scan-not-found string. Its
 * message embeds a contact phrase, coloured with the primary colour, that is wired to
 * ContactUsAction. The title is then given its own colour.
 */
package app.medhistory.diagnostictest.listeners;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import app.dialog.MessageOverlayDialog;
import app.messaging.ActionListener;
import com.syrolio.activities.medhistory.diagnostictest.TorbeVanActivity;
import com.perkbox.medical.R;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

public final class ScanNotFoundObserver<T> implements Observer<T> {

    public final TorbeVanActivity activity;

    public ScanNotFoundObserver(final TorbeVanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final T event) {
        final TorbeVanActivity ca = activity;
        final String message = ca.getResources().getString(R.string.med_history_diagnostic_tests_scan_not_found_message);
        final String clickableText = ca.getResources().getString(R.string.appt_det_past_e_prescriptions_patient_experience_team);
        final ActionListener action = new ContactUsAction(ca);

        // The message, the clickable phrase and the action are passed together to the facade's
        // buildClickableText.
        final SpannableString messageSpannable = ca.textViewHelperFacade.buildClickableText(message, clickableText, action);

        final MessageOverlayDialog dialog = new MessageOverlayDialog(ca, ca.getResources().getString(R.string.med_history_diagnostic_tests_scan_not_found), null);
        // Colouring is applied to the spannable that already carries the clickable part, so the
        // action and the colour end up on one SpannableString.
        final SpannableString coloredMessage = ca.textViewHelperFacade.colorSubstring(R.color.colorPrimary, messageSpannable, clickableText);
        dialog.messageView.setText(coloredMessage);
        // Clickable spans in a TextView only respond to taps with LinkMovementMethod set; without
        // it, the phrase would be drawn but would not react.
        dialog.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // The title colour is resolved against the dialog's own context through ContextCompat.
        dialog.titleView.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.colorTitle));

    }

}
