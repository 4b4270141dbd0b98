package app.appointment.details.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

/**
 * Inflates its own layout on the first onFinishInflate and binds the title and message through w.
 */
public final class NotesAddendumItemView extends AddendumBaseView implements e0.a.a.c.a, e0.a.a.c.b {
    /**
     * Keeps a repeated onFinishInflate from inflating the layout twice.
     */
    public boolean inflated = false;
    public final e0.a.a.c.c binder = new e0.a.a.c.c();

    public NotesAddendumItemView(Context context) {
        super(context);
        // Register this view with its own notifier, then restore the previous one
        e0.a.a.c.c previous = e0.a.a.c.c.b;
        e0.a.a.c.c.b = this.binder;
        e0.a.a.c.c.b(this);
        e0.a.a.c.c.b = previous;
    }

    @Override // e0.a.a.c.a
    public <T extends View> T n(int i) {
        return findViewById(i);
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            LinearLayout.inflate(getContext(), R.layout.notes_addendum_item_view, this);
            // The inflate comes first so the layout's children exist before the binder runs.
            this.binder.a(this);
        }
        super.onFinishInflate();
    }

    @Override // e0.a.a.c.b
    public void w(e0.a.a.c.a finder) {
        // n is findViewById on this view. The casts fail if these ids hold other view types.
        this.titleView = (TitleTextView) finder.n(R.id.addendum_title_text_view);
        this.messageView = (ContentTextView) finder.n(R.id.addendum_message_text_view);
    }
}
