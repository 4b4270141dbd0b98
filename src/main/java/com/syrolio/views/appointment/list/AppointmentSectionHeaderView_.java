/*
 * Section header row that inflates list_item_appts_section_header into itself once and binds the
 * infoButton and subtitleView fields declared by SubtitleView. The constructor registers this view
 * on its own notifier. The first onFinishInflate inflates the layout and fires the notifier, which
 * calls onViewChanged. The superclass's onFinishInflate is then called with both fields bound.
 */
package com.syrolio.views.appointment.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import appointment.item.SubtitleView;

public final class AppointmentSectionHeaderView_
    extends SubtitleView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the header from inflating its layout twice.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AppointmentSectionHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Register this view with its own notifier while it is the current one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The notifier that was current before construction is put back.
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
            inflate(getContext(), R.layout.list_item_appts_section_header, this);
            // Lookups in onViewChanged need the children this inflate adds.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // info_btn must be an ImageButton or the cast throws. A missing id leaves the field null.
        infoButton = ((ImageButton) hasViews.internalFindViewById(R.id.info_btn));
        subtitleView = ((TextView) hasViews.internalFindViewById(R.id.subtitle_text_view));
    }
}
