/*
 * A banner button that inflates banner_button into itself the first time onFinishInflate runs. It
 * then binds the inherited textView to the layout's text view. The constructor registers this view
 * as the change listener of its own notifier, viewHelper. notifyViewChanged in onFinishInflate
 * therefore calls onViewChanged, which does the lookup through internalFindViewById. textView is
 * null until onFinishInflate has run.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.ui.controls.TextButtonView;

public final class DcaBannerButton_ extends TextButtonView
        implements HasViews, OnViewChangedListener {

    /**
     * Set once the layout is added, so repeated onFinishInflate calls do not inflate it again.
     */
    public boolean inflated;

    public final OnViewChangedNotifier viewHelper;

    {
        inflated = false;
        viewHelper = new OnViewChangedNotifier();
    }

    public DcaBannerButton_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Views are added before notifying, so onViewChanged can find button_text_view.
            LinearLayout.inflate(getContext(), R.layout.banner_button, this);

            viewHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous currentNotifier value is saved first so it can be put back after the call.
        final OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Registration goes to whichever notifier is current, which is viewHelper at this point.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        textView = (TextView) finder.internalFindViewById(R.id.button_text_view);
    }

}
