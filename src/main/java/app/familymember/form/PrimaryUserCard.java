package app.familymember.form;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import app.ui.appointment.text.ContextHolder;
import app.ui.appointment.text.MuseoTypefaceApplier;

/**
 * This subclass inflates its own layout and binds the card's view fields from it.
 */
public final class PrimaryUserCard extends PrimaryUserCardView implements e0.a.a.c.a, e0.a.a.c.b {
    public boolean inflated = false;

    public final e0.a.a.c.c eventRegistry;

    public PrimaryUserCard(Context context) {
        super(context);
        // The static field is set to this card's registry only for the duration of construction.
        // The previous value is restored afterwards.
        eventRegistry = new e0.a.a.c.c();
        e0.a.a.c.c previousInjector = e0.a.a.c.c.b;
        e0.a.a.c.c.b = eventRegistry;
        e0.a.a.c.c.b(this);
        imageLoader = new ContextHolder(this.getContext());
        viewBinder = new MuseoTypefaceApplier(this.getContext());
        e0.a.a.c.c.b = previousInjector;
    }

    @Override
    public <T extends View> T n(int id) {
        // This looks up a child view of this card by id, returning null when none matches.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {

        // The flag ensures the layout is inflated into this card only once, even if
        // onFinishInflate runs again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_primary_member, this);
            eventRegistry.a(this);
        }
        // This runs after inflation so the typeface calls in the parent find their views.
        super.onFinishInflate();
    }

    @Override
    public void w(e0.a.a.c.a viewFinder) {
        // The ids must match R.layout.view_primary_member. A mismatch leaves the field null.
        photoView = (ImageView) viewFinder.n(R.id.profile_photo_img_view);
        primaryUserNameText = (ContentTextView) viewFinder.n(R.id.button_text);
        verifyIdentityText = (ContentTextView) viewFinder.n(R.id.verify_identity);
        infoLabelText = (ContentTextView) viewFinder.n(R.id.info_text_view);
        primaryUserContent = (LinearLayout) viewFinder.n(R.id.primary_user_content_layout);
    }
}
