/*
 * PlainTitleBanner that takes its content from the list_item_appt_promo_banner layout. The
 * constructor adds this view as a listener on onViewChangedNotifier_. The first onFinishInflate
 * inflates the layout and notifies, so onViewChanged fills titleView, messageView and actionButton
 * from the new children. After that, control passes to the superclass's onFinishInflate. A later
 * onFinishInflate skips straight to the superclass because alreadyInflated_ is already set.
 */
package com.syrolio.views.appointment.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.ui.controls.TextButtonView;
import banner.PlainTitleBanner;

public final class HealthReviewBannerView_
    extends PlainTitleBanner
    implements HasViews, OnViewChangedListener
{

    /**
     * Turns true on the first onFinishInflate and is never reset.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HealthReviewBannerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Register this view with its own notifier while it is the current one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores whichever notifier was current before, so registrations elsewhere are
        // unaffected.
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
            inflate(getContext(), R.layout.list_item_appt_promo_banner, this);
            // Binding happens here, between inflating and the superclass call, so the fields are
            // set when the superclass runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TitleTextView) hasViews.internalFindViewById(R.id.banner_title));
        // The message comes from the promo_banner_text id, not a banner_message id.
        messageView = ((ContentTextView) hasViews.internalFindViewById(R.id.promo_banner_text));
        actionButton = ((TextButtonView) hasViews.internalFindViewById(R.id.banner_button));
    }
}
