package com.syrolio.views.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.perkbox.medical.R;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

import app.book.steps.SlotPagerView;

/**
 * Extends SlotPagerView and fills recyclerView, prevButton and nextButton from the
 * view_appointment_slots_recycler layout.
 */
public final class AppointmentSlotsSectionView_ extends SlotPagerView
    implements a, b
{

    public final c onViewChangedNotifier_ = new c();
    public boolean alreadyInflated_ = false;

    public AppointmentSlotsSectionView_(Context context, AttributeSet attrs) {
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
            inflate(getContext(), R.layout.view_appointment_slots_recycler, this);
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
        recyclerView = ((RecyclerView) hasViews.n(R.id.slots_recycler_view));
        // The left arrow becomes prevButton and the right arrow becomes nextButton.
        prevButton = ((ImageButton) hasViews.n(R.id.left_arrow));
        nextButton = ((ImageButton) hasViews.n(R.id.right_arrow));
    }

}
