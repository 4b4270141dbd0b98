/*
 * Hosts the post-appointment survey for a past appointment. loadExtras copies the "apptId" and
 * "pastAppointmentDate" extras into token and note. Once the layout is set, onViewChanged packs
 * them into the arguments of a new PostApptSurveyFragment, with the posted-survey section hidden,
 * and places it in the survey container.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrolio.fragments.appointment.book.PostApptSurveyFragment;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.lifecycle.NavigationKt;
import app.booking.PostApptSurveyActivity;

@SuppressLint({"Registered"})
public final class AppointmentPastFeedbackActivity_ extends PostApptSurveyActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    // Keys absent from the bundle leave token and note as they were, so either can be null when
    // the fragment is built.
    public final void loadExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("apptId")) {
                this.token = bundle.getString("apptId");
            }

            if (bundle.containsKey("pastAppointmentDate")) {
                this.note = bundle.getString("pastAppointmentDate");
            }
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
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Bundle args = new Bundle();
        args.putString("apptId", this.token);
        // Always true here, so the fragment hides its posted-survey section on this screen.
        args.putBoolean("shouldHideSurveyPostedSection", true);
        args.putString("pastAppointmentDate", this.note);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment surveyFragment = new PostApptSurveyFragment();
        surveyFragment.setArguments(args);

        // The fragment is not replaced when an equal one is already on top or the activity is
        // finishing, which avoids a duplicate or a transaction on a closing activity.
        if (!NavigationKt.isSameFragmentOnTop(this, surveyFragment) && !this.isFinishing()) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.post_appt_survey_fragment, surveyFragment, "FRAGMENT_TAG_POST_APPT_SURVEY");
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved, at the cost of losing it if the activity is restored from that state.
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier notifier = this.viewInjector;
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Unlike the past-details screen, the extras here load before registerOnViewChangedListener(this).
        this.loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView calls notifyViewChanged, which runs onViewChanged with the extras already
        // loaded.
        this.setContentView(R.layout.activity_appointment_past_feedback);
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
