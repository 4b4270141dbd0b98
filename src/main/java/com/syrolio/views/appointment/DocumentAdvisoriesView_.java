package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.perkbox.medical.R;

import app.appointment.details.view.DocumentAdvisoriesView;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Inflates view_document_advisories into itself on the first onFinishInflate and binds the
 * advisories RecyclerView from it.
 */
public final class DocumentAdvisoriesView_ extends DocumentAdvisoriesView implements a, b {
    public boolean initialized;
    public final c viewInjector;

    public DocumentAdvisoriesView_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialized = false;
        viewInjector = new c();
        // Registers this view with its own notifier, then restores the previous one.
        final c previousInjector = c.b;
        c.b = viewInjector;
        c.b(DocumentAdvisoriesView_.this);
        c.b = previousInjector;
    }

    @Override
    public <T extends View> T n(final int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Guarded so that inflation and viewInjector.a run only once; super.onFinishInflate runs
        // after them on every call.
        if (!initialized) {
            initialized = true;
            LinearLayout.inflate(getContext(), R.layout.view_document_advisories, DocumentAdvisoriesView_.this);
            viewInjector.a(DocumentAdvisoriesView_.this);
        }
        super.onFinishInflate();
    }

    @Override
    public void w(final a finder) {
        // The id must hold a RecyclerView, or the cast throws ClassCastException.
        advisoriesRecyclerView = (RecyclerView) finder.n(R.id.document_advisories_recycler_view);
        final LinearLayout linearLayout = finder.n(R.id.document_advisories_container_layout);
    }
}
