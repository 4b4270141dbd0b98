/*
 * Banner with a close button that builds its children from the
 * communication_preferences_banner_view layout and binds the closeButton, messageView and
 * actionButton fields it inherits from BannerWithCloseButton. The constructor registers the view
 * on its own notifier. onFinishInflate inflates the layout once and fires that notifier, which
 * calls onViewChanged with this view as the lookup source. This sets the fields before the
 * superclass's onFinishInflate runs.
 */
package com.syrolio.views.appointment.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import app.ui.controls.TextButtonView;
import banner.BannerWithCloseButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunicationPreferencesBannerView_
    extends BannerWithCloseButton
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second inflate if onFinishInflate runs again, which would add a duplicate set of
     * children.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommunicationPreferencesBannerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Register this view with its own notifier while it is the current one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Putting back the notifier that was current keeps registrations made later, by other
        // views being built, off this view's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.communication_preferences_banner_view, this);
            // Fired only after inflating, so each lookup in onViewChanged searches the new
            // children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A wrong view type under an id makes its cast throw ClassCastException. A missing id
        // leaves the field null.
        closeButton = ((ImageButton) hasViews.internalFindViewById(R.id.close_button));
        messageView = ((ContentTextView) hasViews.internalFindViewById(R.id.banner_text));
        actionButton = ((TextButtonView) hasViews.internalFindViewById(R.id.banner_button));
    }
}
