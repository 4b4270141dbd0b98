/*
 * Extends the slot pager view by inflating a layout that holds a RecyclerView and two arrow
 * ImageButtons, and binding them into recyclerView, prevButton and nextButton. Registration with
 * the view's own notifier happens in the constructor. The first onFinishInflate inflates the
 * layout and notifies, which triggers onViewChanged. All of this runs before the superclass's
 * onFinishInflate, which therefore sees the three fields assigned.
 */
package com.syrolio.views.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.book.steps.SlotPagerView;

public final class AppointmentSlotsSectionView_ extends SlotPagerView
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public boolean alreadyInflated_ = false;

    public AppointmentSlotsSectionView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // make this view's notifier the current one while registering
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_appointment_slots_recycler, this);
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
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.slots_recycler_view));
        // The left_arrow id feeds prevButton and the right_arrow id feeds nextButton. Each cast
        // assumes the layout's view with that id is an ImageButton.
        prevButton = ((ImageButton) hasViews.internalFindViewById(R.id.left_arrow));
        nextButton = ((ImageButton) hasViews.internalFindViewById(R.id.right_arrow));
    }

}
