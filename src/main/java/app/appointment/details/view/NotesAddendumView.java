/*
 * Container section exposing a RecyclerView for appointment notes addenda. AppointmentDetailsView
 * holds it as addendumView.
 */
package app.appointment.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class NotesAddendumView extends LinearLayout {
    public RecyclerView recyclerView;

    public NotesAddendumView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
