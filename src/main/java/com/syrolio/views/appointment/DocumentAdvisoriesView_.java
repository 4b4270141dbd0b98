/*
 * Builds the document advisories section. It inflates its layout once in onFinishInflate, then
 * fires the view's own notifier so that onViewChanged binds the RecyclerView to the field of the
 * parent class. The constructor registers this view on that notifier while it is current and then
 * restores the previous one, which keeps the registration on this instance's notifier.
 */
package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.perkbox.medical.R;

import app.appointment.details.view.DocumentAdvisoriesView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DocumentAdvisoriesView_ extends DocumentAdvisoriesView implements HasViews, OnViewChangedListener {
    /**
     * While false, the layout has not yet been inflated into this view.
     */
    public boolean initialized;
    public final OnViewChangedNotifier viewInjector;

    public DocumentAdvisoriesView_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialized = false;
        viewInjector = new OnViewChangedNotifier();
        // Registers this view with its own notifier, then restores the previous one.
        final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(DocumentAdvisoriesView_.this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            LinearLayout.inflate(getContext(), R.layout.view_document_advisories, DocumentAdvisoriesView_.this);
            viewInjector.notifyViewChanged(DocumentAdvisoriesView_.this);
        }
        // Runs after binding, so the parent's onFinishInflate sees recyclerView already set.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        // The cast fails with ClassCastException if the layout's view for that id is not a
        // RecyclerView.
        recyclerView = (RecyclerView) finder.internalFindViewById(R.id.document_advisories_recycler_view);
        final LinearLayout linearLayout = finder.internalFindViewById(R.id.document_advisories_container_layout);
    }
}
