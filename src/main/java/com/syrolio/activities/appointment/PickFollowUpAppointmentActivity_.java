/*
 * Lets the user choose a follow-up appointment from a list that either comes with the intent or is
 * loaded by patient ID. onCreate swaps in this activity's notifier, reads the extras, sets window
 * flags and a window feature, and runs the superclass onCreate. It then restores the notifier and
 * sets the layout, which calls onViewChanged. onViewChanged styles and wires the clear and done
 * buttons. It then either builds the list from eligibleAppointments or shows the loader and
 * requests the appointments, with FollowUpCallback receiving them.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.booking.FollowUpAppointmentsCloseClickListener;
import app.booking.FollowUpAppointmentsActivity;
import app.booking.FollowUpCallback;
import app.booking.FollowUpClickListener;
import app.booking2.FontLoader;

import com.syrolio.views.DcaLargeDarkLoaderView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

@SuppressLint("Registered")
public final class PickFollowUpAppointmentActivity_ extends FollowUpAppointmentsActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    /**
     * Identifies the patient whose follow-ups are requested when no list came with the intent.
     */
    public String patientId;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Each extra is read only when its key is present, so missing keys keep the current values;
     * e.g. an intent with only "patientId" leaves eligibleAppointments null, which leads to a
     * network load.
     */
    public final void loadExtrasFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("patientId")) {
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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        getWindow().setFlags(1024, 1024);
        // Extras are read before super.onCreate and before the layout is set, so onViewChanged
        // sees them.
        loadExtrasFromIntent();
        supportRequestWindowFeature(1);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_pick_follow_up_appointment);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injectionHelper.notifyViewChanged(this);
    }

    public void setIntent(Intent intent) {
        super.setIntent(intent);
        loadExtrasFromIntent();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        FrameLayout loaderLayout = (FrameLayout) viewFinder.internalFindViewById(R.id.loader_layout);
        DcaLargeDarkLoaderView loader = (DcaLargeDarkLoaderView) viewFinder.internalFindViewById(R.id.loader);
        this.clearButton = (Button) viewFinder.internalFindViewById(R.id.cancel_button);
        this.confirmButton = (Button) viewFinder.internalFindViewById(R.id.done_button);
        this.listView = (ListView) viewFinder.internalFindViewById(R.id.follow_up_appointments_list_view);
        FontLoader.applyFontToTextView(this.clearButton, R.string.font_text_highlighted);
        this.clearButton.setOnClickListener(new FollowUpAppointmentsCloseClickListener(this));
        FontLoader.applyFontToTextView(this.confirmButton, R.string.font_text_highlighted);
        this.confirmButton.setOnClickListener(new FollowUpClickListener(this));
        // A list from the intent is shown straight away, and the early return skips the network
        // load.
        if (this.eligibleAppointments != null) {
            buildFollowUpItems();
            setupAdapter();
            return;
        }
        // Otherwise the loader is shown and appointments are requested for patientId, which is
        // null if that extra was missing.
        this.loaderManager.show(this);
        this.presenter.loadFollowUpAppointments(this.patientId, new FollowUpCallback(this));
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.injectionHelper.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injectionHelper.notifyViewChanged(this);
    }
}
