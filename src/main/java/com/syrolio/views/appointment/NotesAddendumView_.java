package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.perkbox.medical.R;

import app.appointment.details.view.NotesAddendumView;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Inflates view_notes_addendums_section into itself on the first onFinishInflate and binds its
 * RecyclerView.
 */
public final class NotesAddendumView_ extends NotesAddendumView implements a, b {
    public boolean initialized;
    public final c viewInjector;

    public NotesAddendumView_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialized = false;
        viewInjector = new c();
        // Registers this view with its own notifier, then restores the previous one.
        final c previousInjector = c.b;
        c.b = viewInjector;
        c.b(NotesAddendumView_.this);
        c.b = previousInjector;
    }

    @Override
    public <T extends View> T n(final int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation and viewInjector.a to once per instance.
        if (!initialized) {
            initialized = true;
            LinearLayout.inflate(getContext(), R.layout.view_notes_addendums_section, NotesAddendumView_.this);
            viewInjector.a(NotesAddendumView_.this);
        }
        super.onFinishInflate();
    }

    @Override
    public void w(final a finder) {
        // The id must hold a RecyclerView, or the cast throws ClassCastException.
        recyclerView = (RecyclerView) finder.n(R.id.addendum_recycler_view);
    }
}
