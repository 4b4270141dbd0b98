/*
 * Click handler on the booking-locked dialog that closes the dialog and opens the dialog's URL in
 * the in-app web browser screen.
 */
package app.appointment.book.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.webbrowser.WebBrowserActivity;

public final class OpenWebUrlClickListener implements View.OnClickListener {

    private final BookingLockedDialogFragment dialog;

    public OpenWebUrlClickListener(BookingLockedDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Context and URL are read from the dialog after it is dismissed, so both fields must
        // still be set once the dialog has closed.
        dialog.dismiss();
        final Context context = dialog.context;
        final String webUrl = dialog.urlString;

        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.putExtra("urlString", webUrl);
        context.startActivity(intent);
    }
}
