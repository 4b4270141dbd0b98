/*
 * Builds the diagnostics order section. onFinishInflate inflates its layout into the view once and
 * fires the view's own notifier, which calls onViewChanged to bind the content text view. The
 * constructor's registration on that notifier links the two steps; without it the notify would
 * bind nothing and contentView would stay unset.
 */
package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.appointment.details.view.DiagnosticsOrderView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiagnosticsOrderView_ extends DiagnosticsOrderView implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate from inflating the layout again and adding duplicate
     * children.
     */
    public boolean initialized;
    public final OnViewChangedNotifier viewInjector;

    public DiagnosticsOrderView_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialized = false;
        viewInjector = new OnViewChangedNotifier();
        // Registers this view with its own notifier, then restores the previous one.
        final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(DiagnosticsOrderView_.this);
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
            LinearLayout.inflate(getContext(), R.layout.view_diagnostics_order, DiagnosticsOrderView_.this);
            viewInjector.notifyViewChanged(DiagnosticsOrderView_.this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        // The cast throws ClassCastException if the layout's view for this id is not a TextView.
        contentView = (TextView) finder.internalFindViewById(R.id.diagnostics_order_content_text_view);
    }

}
