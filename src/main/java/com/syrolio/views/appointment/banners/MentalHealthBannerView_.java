/*
 * ButtonBanner whose content is inflated from health_and_wellness_banner_view the first time
 * onFinishInflate runs. onViewChanged then binds actionButton as a DcaBlueButton, and titleView
 * and messageView as plain TextViews. The constructor registers this view on its own notifier,
 * which onFinishInflate fires right after inflating. The superclass's onFinishInflate always runs
 * last, including on repeat calls where nothing is inflated.
 */
package com.syrolio.views.appointment.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaBlueButton;
import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import banner.ButtonBanner;

public final class MentalHealthBannerView_
    extends ButtonBanner
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the single inflate; a second inflate would duplicate the children.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MentalHealthBannerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Register this view with its own notifier while it is the current one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Swaps the earlier notifier back in once registration is done.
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
            inflate(getContext(), R.layout.health_and_wellness_banner_view, this);
            // Notifies only on the first pass, so the fields are bound once.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        actionButton = ((DcaBlueButton) hasViews.internalFindViewById(R.id.banner_button));
        // The title and message ids are the mental_health_banner ones; the casts accept any
        // TextView.
        titleView = ((TextView) hasViews.internalFindViewById(R.id.mental_health_banner_title_text_view));
        messageView = ((TextView) hasViews.internalFindViewById(R.id.mental_health_banner_content_text_view));
    }
}
