/*
 * Builds one notes addendum row by inflating its layout into itself and then binding the inherited
 * title and message views. Construction registers the view as a listener on its own
 * AndroidAnnotations notifier. onFinishInflate inflates the layout on its first run only and fires
 * that notifier, whose callback onViewChanged fills both fields. Until then titleView and
 * messageView are null.
 */
package app.appointment.details.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

public final class NotesAddendumItemView extends AddendumBaseView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Set before inflating, so a repeated onFinishInflate does not add the children twice.
     */
    public boolean inflated = false;
    public final org.androidannotations.api.view.OnViewChangedNotifier binder = new org.androidannotations.api.view.OnViewChangedNotifier();

    public NotesAddendumItemView(Context context) {
        super(context);
        // Register this view with its own notifier, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.binder);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Putting the earlier notifier back keeps this registration limited to this view's binder.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override // org.androidannotations.api.view.HasViews
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            LinearLayout.inflate(getContext(), R.layout.notes_addendum_item_view, this);
            // Must follow the inflate call, so the lookups in onViewChanged can find the new
            // children.
            this.binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override // org.androidannotations.api.view.OnViewChangedListener
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.titleView = (TitleTextView) finder.internalFindViewById(R.id.addendum_title_text_view);
        this.messageView = (ContentTextView) finder.internalFindViewById(R.id.addendum_message_text_view);
    }
}
