/*
 * Inflates the appointment note item layout into this view and binds its title and content text
 * views into NoteItemView's fields. It follows the same order as the appointment row: register
 * with a private notifier in the constructor, inflate once in onFinishInflate, then let the
 * notifier call onViewChanged to look up the children by id.
 */
package appointment.notes;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.perkbox.medical.R;

public final class InflatedNoteItemView extends NoteItemView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public boolean inflated;
    public final org.androidannotations.api.view.OnViewChangedNotifier binder;

    {
        this.inflated = false;
        this.binder = new org.androidannotations.api.view.OnViewChangedNotifier();
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return this.findViewById(id);
    }

    public InflatedNoteItemView(final Context context) {
        super(context);
        // Make this view's binder current while registering the view with it
        final org.androidannotations.api.view.OnViewChangedNotifier localViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.binder);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(localViewInjector);
    }

    @Override
    public void onFinishInflate() {
        // The inflated flag keeps a second onFinishInflate call from adding the layout again.
        if (!this.inflated) {
            this.inflated = true;
            inflate(this.getContext(), R.layout.list_item_appointement_note, this);
            this.binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final org.androidannotations.api.view.HasViews finder) {
        this.titleView = (TextView)finder.internalFindViewById(R.id.appointment_note_title_text_view);
        this.contentView = (TextView)finder.internalFindViewById(R.id.appointment_note_content_text_view);
    }
}
