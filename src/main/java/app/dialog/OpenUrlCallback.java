/*
 * Opens a fixed URL with a MessageOverlayDialog's context when its action fires; both the dialog
 * and the URL are captured at construction and never change.
 */
package app.dialog;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class OpenUrlCallback implements ActionListener {
    public final MessageOverlayDialog dialog;
    public final String url;

    @Override
    public final void onAction() {
        NavigationKt.openUrl(dialog.getContext(), this.url);
    }

    public OpenUrlCallback(MessageOverlayDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }
}
