package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.booking.CloseClickListener2;
import app.booking.FollowUpAppointmentsActivity;
import app.booking.FollowUpCallback;
import app.booking.FollowUpClickListener;
import app.booking2.FontLoader;

import com.syrolio.views.DcaLargeDarkLoaderView;
import com.perkbox.medical.R;

import e0.a.a.c.c;

import java.util.ArrayList;

/**
 * Follow-up picker. It uses appointments passed in the extras, or fetches them for the patient
 * when none are supplied.
 */
@SuppressLint("Registered")
public final class PickFollowUpAppointmentActivity_ extends FollowUpAppointmentsActivity implements e0.a.a.c.a, e0.a.a.c.b {
    public final c injectionHelper = new c();

    @Override
    public <T extends View> T n(int id) {
        return findViewById(id);
    }

    public final void loadExtrasFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("patientId")) {
                // Each extra is copied only when its key is present. Missing keys keep the current
                // values, including selectedIndex.
                this.patientId = extras.getString("patientId");
            }
            if (extras.containsKey("followUpAppointment")) {
                this.eligibleAppointments = (ArrayList) extras.getSerializable("followUpAppointment");
            }
            if (extras.containsKey("followUpAppointmentIndex")) {
                this.selectedIndex = extras.getInt("followUpAppointmentIndex");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Route view notifications to this activity's notifier while the superclass is created
        c previousNotifier = c.b;
        c.b = this.injectionHelper;
        c.b(this);
        getWindow().setFlags(1024, 1024);
        // Extras are loaded before the no-title feature request and super.onCreate, so the
        // superclass sees them.
        loadExtrasFromIntent();
        supportRequestWindowFeature(1);
        super.onCreate(bundle);
        c.b = previousNotifier;
        setContentView(R.layout.activity_pick_follow_up_appointment);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injectionHelper.a(this);
    }

    public void setIntent(Intent intent) {
        super.setIntent(intent);
        loadExtrasFromIntent();
    }

    @Override
    public void w(e0.a.a.c.a viewFinder) {
        FrameLayout loaderLayout = (FrameLayout) viewFinder.n(R.id.loader_layout);
        DcaLargeDarkLoaderView loader = (DcaLargeDarkLoaderView) viewFinder.n(R.id.loader);
        this.cancelButton = (Button) viewFinder.n(R.id.cancel_button);
        this.doneButton = (Button) viewFinder.n(R.id.done_button);
        this.listView = (ListView) viewFinder.n(R.id.follow_up_appointments_list_view);
        // Both buttons must be in the layout; they are used without null checks.
        FontLoader.applyFontToTextView(this.cancelButton, R.string.font_text_highlighted);
        this.cancelButton.setOnClickListener(new CloseClickListener2(this));
        FontLoader.applyFontToTextView(this.doneButton, R.string.font_text_highlighted);
        this.doneButton.setOnClickListener(new FollowUpClickListener(this));
        // A passed-in list is shown straight away, with no network call and no loader.
        if (this.eligibleAppointments != null) {
            buildFollowUpItems();
            setupAdapter();
            return;
        }
        this.loaderManager.showLoader(this);
        // Fetches by patientId, which is null when that extra was missing.
        this.presenter.getFollowUpAppointments(this.patientId, new FollowUpCallback(this));
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.injectionHelper.a(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injectionHelper.a(this);
    }
}
