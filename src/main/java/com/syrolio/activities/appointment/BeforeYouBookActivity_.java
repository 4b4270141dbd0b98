/*
 * Shows the "before you book" step of booking. loadExtras reads whether the profile was just
 * completed. Setting the layout triggers onViewChanged, which logs a display event, shows a
 * profile-updated toast when that flag is set, and wires the header's exit and continue buttons.
 * Window flags and the window feature are set before super.onCreate so they apply before any
 * content is added.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.booking2.AppUtils;
import app.booking.BeforeBookExitListener;
import app.booking.ContinueBookingClickListener;
import app.booking.ForwardResultActivity;
import app.widgets.DualButtonView;

@SuppressLint({"Registered"})
public final class BeforeYouBookActivity_ extends ForwardResultActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public final void loadExtras() {
        Bundle bundle = this.getIntent().getExtras();
        // A missing key leaves resultHandled at its previous value.
        if (bundle != null && bundle.containsKey("actionProfileCompleted")) {
            this.resultHandled = bundle.getBoolean("actionProfileCompleted");
        }

    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        this.loadExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return (T) this.findViewById(viewId);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewSource) {
        this.eventBus = (DualButtonView)viewSource.internalFindViewById(R.id.screen_header);
        // Logged each time a layout is set, so every view injection records one display event.
        this.preferences.logEvent2(this.analytics.start("patient - booking - displayed 'before you book'").build());
        // The toast appears only when the caller passed actionProfileCompleted as true.
        if (this.resultHandled) {
            AppUtils.createToastView(this, AppUtils.getContentRoot(this), this.getResources().getString(R.string.activity_complete_profile_updated), this.isInFullScreen());
        }

        DualButtonView header = this.eventBus;
        BeforeBookExitListener exitListener = new BeforeBookExitListener(this);
        ContinueBookingClickListener continueListener = new ContinueBookingClickListener(this);
        // The positive button is made visible explicitly before its continue listener is attached,
        // while the negative button exits through BeforeBookExitListener.
        header.showPositiveButton();
        header.setNegativeButtonListener(exitListener);
        header.setPositiveButtonListener(continueListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier notifier = this.viewInjector;
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.getWindow().setFlags(1024, 1024);
        // Extras are read before super.onCreate and setContentView, so onViewChanged sees the
        // flag.
        this.loadExtras();
        this.supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.activity_before_you_book);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }
}
