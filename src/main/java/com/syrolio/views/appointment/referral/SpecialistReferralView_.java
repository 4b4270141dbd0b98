/*
 * Extends the referral list container by inflating the specialist referral layout into itself and
 * binding its RecyclerView into recyclerView. The constructor registers this view as a listener on
 * its own notifier and restores the previous current notifier. The first onFinishInflate inflates,
 * then notifies, which makes onViewChanged do the lookup. Only then does the superclass's
 * onFinishInflate run, so its code runs with recyclerView already assigned.
 */
package com.syrolio.views.appointment.referral;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import referral.letter.view.ReferralListContainerView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialistReferralView_ extends ReferralListContainerView
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public boolean alreadyInflated_ = false;

    public SpecialistReferralView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // make this view's notifier the current one while registering
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates; a repeat would attach a second copy of the layout.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_specialist_referral, this);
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
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.specialist_referral_items_recycler_view));
    }

}
