/*
 * Empty-list row that inflates list_item_appts_empty_item into itself on the first
 * onFinishInflate. It then binds the messageView field of EmptyItemView to the
 * empty_title_text_view child. The constructor registers this view on its own notifier, and
 * onFinishInflate fires it after inflating, which calls onViewChanged. The superclass's
 * onFinishInflate always runs after that.
 */
package com.syrolio.views.appointment.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import appointment.item.EmptyItemView;

public final class NoAppointmentsItemView_
    extends EmptyItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the empty-row layout twice.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NoAppointmentsItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Register this view with its own notifier while it is the current one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Puts back the notifier that was current before this view registered.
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
            inflate(getContext(), R.layout.list_item_appts_empty_item, this);
            // Binding needs the children inflated just above.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The message field binds to the empty_title_text_view id.
        messageView = ((TextView) hasViews.internalFindViewById(R.id.empty_title_text_view));
    }
}
