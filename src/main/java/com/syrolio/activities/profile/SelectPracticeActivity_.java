package com.syrolio.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syrolio.webservice.entities.DcaGpPrivatePractice;
import com.perkbox.medical.R;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

import app.medhistory.prescription.PrivatePracticeWrapper;
import app.profile.NoFocusTouchListener;
import app.core.ui.profile.PrivatePracticeActivity;
import app.profile.PrivatePracticeCancelListener;
import app.profile.PrivatePracticeConfirmListener;
import app.profile.PrivatePracticeKeyboardHideListener;

import java.util.ArrayList;

/**
 * Practice picker built on PrivatePracticeActivity. Its views are bound in w and its practice list
 * comes from the intent.
 */
public final class SelectPracticeActivity_ extends PrivatePracticeActivity implements a, b {

    public final c injector = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier c.b is saved here and put back after super.onCreate, so injector replaces it
        // only for the duration of this setup.
        c previousInjector = c.b;
        c.b = injector;
        c.b(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Practices are loaded before super.onCreate, so practiceItems already exists during the
        // base class setup.
        loadPractices();
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        c.b = previousInjector;

        setContentView(R.layout.activity_select_practice);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a(this);
    }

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
        super.setIntent(newIntent);
        loadPractices();
    }

    @Override
    public <T extends View> T n(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void w(a viewFinder) {
        this.cancelButton = viewFinder.n(R.id.cancel_button);
        this.doneButton = viewFinder.n(R.id.done_button);
        this.practiceList = viewFinder.n(R.id.gp_practices_list_view);
        this.container = viewFinder.n(R.id.profile_edit_details_layout);
        this.container.setOnClickListener(new PrivatePracticeKeyboardHideListener(this));
        this.container.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        this.container.setFocusable(true);
        this.container.setFocusableInTouchMode(true);
        this.container.setOnTouchListener(NoFocusTouchListener.instance);
        this.cancelButton.setOnClickListener(new PrivatePracticeCancelListener(this));
        this.doneButton.setOnClickListener(new PrivatePracticeConfirmListener(this));
        setupAdapter();
        setupAdapter();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a(this);
    }
}
