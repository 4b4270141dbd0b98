package com.syrolio.views.appointment.referral;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import referral.letter.view.ReferralListContainerView;
import com.perkbox.medical.R;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Extends ReferralListContainerView and fills its recyclerView field from the
 * view_specialist_referral layout.
 */
public final class SpecialistReferralView_ extends ReferralListContainerView
    implements a, b
{

    public final c onViewChangedNotifier_ = new c();
    public boolean alreadyInflated_ = false;

    public SpecialistReferralView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // make this view's notifier the current one while registering
        c previousNotifier = c.b;
        c.b = onViewChangedNotifier_;
        c.b(this);
        c.b = previousNotifier;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a repeated onFinishInflate from adding the layout a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_specialist_referral, this);
            onViewChangedNotifier_.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T n(int id) {
        return findViewById(id);
    }

    @Override
    public void w(a hasViews) {
        // Stays null if the layout has no view with this id.
        recyclerView = ((RecyclerView) hasViews.n(R.id.specialist_referral_items_recycler_view));
    }

}
