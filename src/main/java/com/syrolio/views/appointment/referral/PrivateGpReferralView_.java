/*
 * Extends the referral letter view with a layout that is inflated once and whose single child view
 * is bound into creationView. The constructor registers this view as a listener on its own
 * notifier, fills presenter and textFormatter with helpers built from the context, then restores
 * the previous notifier. Later, onFinishInflate inflates the layout and fires the notifier, which
 * calls onViewChanged to look up the child through internalFindViewById.
 */
package com.syrolio.views.appointment.referral;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.appointment.text.ViewSpannableTextHelper;
import app.appointment.detail.ReferralLetterTextBuilder;
import referral.letter.view.ReferralCreationInfoView;
import referral.letter.view.ReferralLetterView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivateGpReferralView_ extends ReferralLetterView
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards onFinishInflate so the layout is inflated and views bound only on the first call; a
     * second call would otherwise attach the layout's children to this view again.
     */
    public boolean alreadyInflated_ = false;

    public PrivateGpReferralView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // make this view's notifier the current one while registering
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = new ReferralLetterTextBuilder(getContext());
        textFormatter = new ViewSpannableTextHelper(getContext());
        getContext();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_private_gp_referral, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        creationView = ((ReferralCreationInfoView) hasViews.internalFindViewById(R.id.private_gp_referral_item_view));
    }

}
