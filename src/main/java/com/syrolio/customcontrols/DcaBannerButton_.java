package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

import app.ui.controls.TextButtonView;

public final class DcaBannerButton_ extends TextButtonView
        implements a, b {

    /**
     * Stops the layout from being inflated a second time if onFinishInflate runs again.
     */
    public boolean inflated;

    public final c viewHelper;

    {
        inflated = false;
        viewHelper = new c();
    }

    public DcaBannerButton_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public <T extends View> T n(final int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Children are inflated and looked up before super.onFinishInflate runs.
        if (!inflated) {
            inflated = true;
            LinearLayout.inflate(getContext(), R.layout.banner_button, this);

            viewHelper.a(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous c.b value is saved first so it can be put back after the call.
        final c previousViewHelper = c.b;
        c.b = viewHelper;
        c.b(this);
        c.b = previousViewHelper;
    }

    /**
     * textView is set once this lookup runs, not in the constructor.
     */
    @Override
    public void w(final a finder) {
        textView = (TextView) finder.n(R.id.button_text_view);
    }

}
