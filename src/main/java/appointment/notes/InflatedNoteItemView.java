package appointment.notes;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.perkbox.medical.R;

/**
 * Inflates list_item_appointement_note into itself the first time inflation finishes, then assigns
 * titleView and contentView.
 */
public final class InflatedNoteItemView extends NoteItemView implements e0.a.a.c.a, e0.a.a.c.b {
    public boolean inflated;
    public final e0.a.a.c.c binder;

    {
        this.inflated = false;
        this.binder = new e0.a.a.c.c();
    }

    @Override
    public <T extends View> T n(final int id) {
        return this.findViewById(id);
    }

    public InflatedNoteItemView(final Context context) {
        super(context);
        // Make this view's binder current while registering the view with it
        final e0.a.a.c.c localViewInjector = e0.a.a.c.c.b;
        e0.a.a.c.c.b = this.binder;
        e0.a.a.c.c.b(this);
        // The previous value is put back so the static stays as it was before this view was
        // constructed.
        e0.a.a.c.c.b = localViewInjector;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second copy of the layout being added if onFinishInflate runs again.
        if (!this.inflated) {
            this.inflated = true;
            inflate(this.getContext(), R.layout.list_item_appointement_note, this);
            this.binder.a(this);
        }
        // The superclass call comes last, after the child views are in place.
        super.onFinishInflate();
    }

    @Override
    public void w(final e0.a.a.c.a finder) {
        this.titleView = (TextView)finder.n(R.id.appointment_note_title_text_view);
        this.contentView = (TextView)finder.n(R.id.appointment_note_content_text_view);
    }
}
