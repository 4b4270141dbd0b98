/*
 * Shows a list of private GP practices passed in through the intent, and binds its cancel, confirm
 * and background controls through an AndroidAnnotations view-change notifier. onCreate installs
 * injector as the current notifier, registers this activity on it, loads the practices into
 * practiceItems and then restores the earlier notifier. Every setContentView overload then
 * notifies injector, which calls onViewChanged to look up the views, attach listeners and build
 * the adapter. setIntent reloads the list from the new intent.
 */
package com.syrolio.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syrolio.webservice.entities.DcaGpPrivatePractice;
import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.medhistory.prescription.PrivatePracticeWrapper;
import app.profile.NoFocusTouchListener;
import app.profile.PracticeListActivity;
import app.profile.PrivatePracticeCancelListener;
import app.profile.PrivatePracticeConfirmListener;
import app.profile.PrivatePracticeKeyboardHideListener;

import java.util.ArrayList;

public final class SelectPracticeActivity_ extends PracticeListActivity implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity as its listener, so each content-view change triggers onViewChanged.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier currentNotifier is saved here and put back after super.onCreate, so injector replaces it
        // only for the duration of this setup.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Because injector is the current notifier at this point, the registration is made on
        // injector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadPractices();
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);

        // Because setContentView is overridden, this call also notifies injector and so binds the
        // views.
        setContentView(R.layout.activity_select_practice);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    /**
     * Replaces practices only when the intent carries privateGpPracticeList; otherwise the
     * existing practices value is kept. practiceItems is rebuilt each time with one
     * PrivatePracticeWrapper per practice. The cast assumes the extra is an ArrayList of
     * DcaGpPrivatePractice.
     */
    @SuppressWarnings("unchecked")
    public final void loadPractices() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("privateGpPracticeList")) {
            this.practices = (ArrayList<DcaGpPrivatePractice>) extras.getSerializable("privateGpPracticeList");
        }
        practiceItems = new ArrayList<>();
        for(DcaGpPrivatePractice p : practices)
            practiceItems.add(new PrivatePracticeWrapper(p));
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super is called first, so getIntent inside loadPractices returns newIntent.
        super.setIntent(newIntent);
        loadPractices();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier find views through this activity, with the result cast to the caller's
        // type.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Looks up the views on each content-view change. The container is made focusable ahead of
        // its children, so a tap on it can take focus away from the fields. Listeners are attached
        // before the adapter is set up.
        this.cancelButton = viewFinder.internalFindViewById(R.id.cancel_button);
        this.confirmButton = viewFinder.internalFindViewById(R.id.done_button);
        this.practiceList = viewFinder.internalFindViewById(R.id.gp_practices_list_view);
        this.container = viewFinder.internalFindViewById(R.id.profile_edit_details_layout);
        this.container.setOnClickListener(new PrivatePracticeKeyboardHideListener(this));
        this.container.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        this.container.setFocusable(true);
        this.container.setFocusableInTouchMode(true);
        this.container.setOnTouchListener(NoFocusTouchListener.instance);
        this.cancelButton.setOnClickListener(new PrivatePracticeCancelListener(this));
        this.confirmButton.setOnClickListener(new PrivatePracticeConfirmListener(this));
        setupAdapter();
        setupAdapter();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }
}
