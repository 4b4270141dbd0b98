/*
 * Container section exposing a RecyclerView for the health review's advisory documents.
 * AppointmentDetailsView looks it up by id and holds it as documentAdvisoriesView.
 */
package app.appointment.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class DocumentAdvisoriesView extends LinearLayout {
    public RecyclerView recyclerView;

    public DocumentAdvisoriesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
