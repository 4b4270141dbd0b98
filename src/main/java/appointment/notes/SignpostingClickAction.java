/*
 * Runs when a signposting link in a note is tapped: it optionally logs an analytics event and then
 * opens the note's URL. The tracker, event factory and page name are read from the note view at
 * tap time, so those fields may be set after the action is created.
 */
package appointment.notes;

import com.syrolio.webservice.entities.AppointmentNoteItemSubnote;
import com.syrolio.webservice.entities.AppointmentNoteItemUrl;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class SignpostingClickAction implements ActionListener {
    public final NoteItemView view;
    public final AppointmentNoteItemUrl urlItem;
    public final AppointmentNoteItemSubnote subnoteItem;

    @Override
    public final void onAction() {
        final NoteItemView noteItemView = view;
        final AppointmentNoteItemUrl appointmentNoteItemUrl = this.urlItem;
        final AppointmentNoteItemSubnote subnoteItem = this.subnoteItem;

        String urlLink = appointmentNoteItemUrl.getUrlLink();
        String title = subnoteItem.getTitle();
        // Logging is skipped unless both the tracker and the event factory are set, and the URL
        // still opens either way. A null page name is sent as an empty string.
        if (noteItemView.tracker != null && noteItemView.analytics != null) {
            noteItemView.tracker.logEvent2(noteItemView.analytics
                    .start("patient - post appointment - clicked mh signposting option")
                    .setSignposting(title, noteItemView.pageName == null ? "" : noteItemView.pageName)
                    .build());
        }
        // The link opens with the view's context only after any logging has finished.
        NavigationKt.openUrl(noteItemView.getContext(), urlLink);
    }

    public SignpostingClickAction(NoteItemView noteItemView, AppointmentNoteItemUrl appointmentNoteItemUrl, AppointmentNoteItemSubnote appointmentNoteItemSubnote) {
        view = noteItemView;
        urlItem = appointmentNoteItemUrl;
        subnoteItem = appointmentNoteItemSubnote;
    }
}
