/*
 * Card view for the primary user that inflates its own layout and binds its child views through
 * the AndroidAnnotations view-changed notifier. The constructor registers this card with a private
 * notifier and creates the context holder and typeface applier. onFinishInflate inflates the
 * layout once, fires the notifier so onViewChanged fills the parent's view fields, and only then
 * lets the parent apply typefaces to those views.
 */
package app.familymember.form;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import app.ui.appointment.text.ContextHolder;
import app.ui.appointment.text.MuseoTypefaceApplier;

public final class PrimaryUserCard extends PrimaryUserCardView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Guards against inflating the layout into this view a second time if onFinishInflate is
     * called again.
     */
    public boolean inflated = false;

    public final org.androidannotations.api.view.OnViewChangedNotifier eventRegistry;

    public PrimaryUserCard(Context context) {
        super(context);
        eventRegistry = new org.androidannotations.api.view.OnViewChangedNotifier();
        // A private notifier is swapped in so that this card's registration goes to it alone; the
        // previous one is restored at the end of the constructor.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(eventRegistry);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        imageLoader = new ContextHolder(this.getContext());
        viewBinder = new MuseoTypefaceApplier(this.getContext());
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {

        // The child views are found before super.onFinishInflate, because the parent's version
        // styles those views and needs them bound.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_primary_member, this);
            eventRegistry.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        // Each lookup goes through internalFindViewById, which searches this card's own inflated
        // hierarchy.
        photoView = (ImageView) viewFinder.internalFindViewById(R.id.profile_photo_img_view);
        primaryUserNameText = (ContentTextView) viewFinder.internalFindViewById(R.id.button_text);
        verifyIdentityText = (ContentTextView) viewFinder.internalFindViewById(R.id.verify_identity);
        infoLabelText = (ContentTextView) viewFinder.internalFindViewById(R.id.info_text_view);
        primaryUserContent = (LinearLayout) viewFinder.internalFindViewById(R.id.primary_user_content_layout);
    }
}
