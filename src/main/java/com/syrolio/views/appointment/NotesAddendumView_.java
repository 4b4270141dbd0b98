/*
 * Builds the notes addendum section. The first onFinishInflate inflates its layout into the view
 * and fires the view's own notifier; the listener registered in the constructor then binds
 * recyclerView to the addendum list. Later calls skip both steps and only call the parent's
 * onFinishInflate.
 */
package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.perkbox.medical.R;

import app.appointment.details.view.NotesAddendumView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotesAddendumView_ extends NotesAddendumView implements HasViews, OnViewChangedListener {
    public boolean initialized;
    public final OnViewChangedNotifier viewInjector;

    public NotesAddendumView_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialized = false;
        // Created before replaceNotifier so that it can be the current notifier while this view
        // registers.
        viewInjector = new OnViewChangedNotifier();
        // Registers this view with its own notifier, then restores the previous one.
        final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(NotesAddendumView_.this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // The generic lookup lets callers assign the result to any View subtype without a cast.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            LinearLayout.inflate(getContext(), R.layout.view_notes_addendums_section, NotesAddendumView_.this);
            viewInjector.notifyViewChanged(NotesAddendumView_.this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        // The cast fails with ClassCastException if the layout's view for this id is not a
        // RecyclerView.
        recyclerView = (RecyclerView) finder.internalFindViewById(R.id.addendum_recycler_view);
    }
}
