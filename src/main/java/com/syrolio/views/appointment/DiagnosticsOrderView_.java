package com.syrolio.views.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.appointment.details.view.DiagnosticsOrderView;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

/**
 * Inflates view_diagnostics_order into itself on the first onFinishInflate and binds contentView
 * from it.
 */
public final class DiagnosticsOrderView_ extends DiagnosticsOrderView implements a, b {

    public boolean initialized;
    public final c viewInjector;

    public DiagnosticsOrderView_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialized = false;
        viewInjector = new c();
        // Registers this view with its own notifier, then restores the previous one.
        final c previousInjector = c.b;
        c.b = viewInjector;
        c.b(DiagnosticsOrderView_.this);
        c.b = previousInjector;
    }

    @Override
    public <T extends View> T n(final int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps inflation to once per instance, even when onFinishInflate is called
        // again.
        if (!initialized) {
            initialized = true;
            LinearLayout.inflate(getContext(), R.layout.view_diagnostics_order, DiagnosticsOrderView_.this);
            viewInjector.a(DiagnosticsOrderView_.this);
        }
        super.onFinishInflate();
    }

    @Override
    public void w(final a finder) {
        // The id must hold a TextView, or the cast throws ClassCastException.
        contentView = (TextView) finder.n(R.id.diagnostics_order_content_text_view);
    }

}
