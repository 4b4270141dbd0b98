/*
 * Screen for unverified users, started with an optional profile-completed flag and a string under
 * "bookServiceNavigation" in the extras. onCreate reads those extras before super.onCreate and
 * then inflates the layout. Every setContentView overload notifies viewInjector, which calls
 * onViewChanged. onViewChanged shows a toast when the flag is true and attaches the cancel,
 * continue and family billing listeners.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.booking.CancelResultClickListener;
import app.booking.PlanBillingClickListener;
import app.booking.UnverifiedPatientsActivity;
import app.booking.UnverifiedUsersClickListener;
import app.booking2.AppUtils;

@SuppressLint("Registered")
public final class UnverifiedUsersActivity_ extends UnverifiedPatientsActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * Notifier owned by this instance; onCreate swaps it in so that this activity's registration
   * lands on it.
   */
  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  
  /**
   * Unlike ReferralConsentInfoActivity_, here the extras are read and the window set up before
   * registerOnViewChangedListener(this). All of it still happens before super.onCreate and the layout.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Route view-changed notifications to this activity while the superclass initialises
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    getWindow().setFlags(1024,1024);
    readIntentExtras();
    supportRequestWindowFeature(1);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    setContentView(R.layout.activity_unverified_users);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }
  /**
   * The flag is read as a Serializable cast to Boolean, and the navigation value is read as a
   * string. Absent keys leave the fields as they were.
   */
  public final void readIntentExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("actionProfileCompleted")) {
        this.allowed = (Boolean) extras.getSerializable("actionProfileCompleted");
      }
      if (extras.containsKey("bookServiceNavigation")) {
        this.selectedPatientId = extras.getString("bookServiceNavigation");
      }
    }
  }
  /**
   * Inflating any layout fires onViewChanged, so the listeners are attached right after the views
   * exist.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }
  @Override
  public void setIntent(Intent intent) {
    // A new intent refreshes the fields but does not rebind the views, so the toast is not shown
    // again.
    super.setIntent(intent);
    readIntentExtras();
  }
  @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
      if (this.allowed == true) {
        // The toast is attached to the root view and is told whether the activity is in full
        // screen.
        AppUtils.createToastView(this, AppUtils.getRootView2(this), getResources().getString(R.string.activity_complete_profile_updated), this.isInFullScreen());
      }
      findViewById(R.id.cancel_button).setOnClickListener(new CancelResultClickListener(this));
      loadButton = (Button)findViewById(R.id.continue_button);
      loadButton.setOnClickListener(new UnverifiedUsersClickListener(this));
      // The billing listener is kept in patientClickListener and is also attached to the plan
      // family billing button.
      this.patientClickListener = new PlanBillingClickListener(this);
      this.findViewById(R.id.plan_family_billing_button).setOnClickListener(this.patientClickListener);
    }
      @Override
      public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
      }

      @Override
      public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
      }

    }
