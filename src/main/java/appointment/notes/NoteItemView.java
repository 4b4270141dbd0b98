/*
 * Base view for a note item. It holds the title and content text views, optional analytics objects
 * with a page name, and a text helper created from this view's context.
 */
package appointment.notes;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.EventFactory;
import app.booking2.AmplitudeTracker;
import app.ui.appointment.text.SpannableTextHelper;

public class NoteItemView extends LinearLayout {
    public TextView titleView;
    public TextView contentView;
    public AmplitudeTracker tracker;
    public EventFactory analytics;
    public String pageName;
    /**
     * This initializer runs after the LinearLayout super constructor has stored the context, so
     * getContext already returns it here.
     */
    public final SpannableTextHelper helper = new SpannableTextHelper(this.getContext());

    public NoteItemView(Context context) {
        super(context);
    }
}
