/*
 * Shows the waiting room for an appointment. It reads the appointment and a timer flag from the
 * intent, then binds views, loads the doctor, fills in the call details, can count down to the
 * start time, and announces the patient to the consultation hub. Binding happens in onViewChanged,
 * which runs whenever a setContentView overload notifies viewInjector. onCreate reads the extras
 * before super.onCreate and calls setContentView last, so the appointment is known when binding
 * runs. It also registers a receiver for the test-result broadcast sent by the connection test
 * screen.
 */
package com.syrolio.activities.waitingroom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.booking2.CancellableTaskPresenter;
import app.signalr.HubInvokeAction;
import app.signalr.SignalRHubHolder;
import app.signalr.appointment.SignalRConnectionManager;
import app.waitingroom.AppointmentCountdownTimer;
import app.waitingroom.DoctorLoadClick;
import app.waitingroom.DoctorPhotoObserver;
import app.waitingroom.StartTestClick;
import app.waitingroom.WaitingRoomActivity;

import org.androidannotations.api.view.OnViewChangedNotifier;

import io.reactivex.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("Registered")
public final class WaitingRoomHomeActivity_ extends WaitingRoomActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  /**
   * Holds this activity as a view-change listener during onCreate and calls it back from each
   * setContentView overload.
   */
  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  /**
   * Lets the notifier look up views through the HasViews interface.
   */
  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    return findViewById(viewId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // currentNotifier is swapped to this activity's injector only while super.onCreate runs and is restored
    // afterwards. The restore must come after super.onCreate.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras are read before super.onCreate and the layout, so onViewChanged sees appointment and
    // hasTestResults already set.
    readIntentExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Goes through the overridden setContentView, which fires onViewChanged, so all the binding
    // runs from here.
    setContentView(R.layout.activity_waiting_room_home);
  }

  /**
   * A missing key leaves the matching field as it was; "showTimer" feeds hasTestResults, which
   * gates the countdown.
   */
  public final void readIntentExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("appt")) {
        appointment = (DcaAppointment) extras.getSerializable("appt");
      }
      if (extras.containsKey("showTimer")) {
        hasTestResults = extras.getBoolean("showTimer");
      }
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reads the extras so the fields follow the new intent; views already bound are not
    // refreshed.
    super.setIntent(newIntent);
    readIntentExtras();
  }

  /**
   * Every setContentView overload calls this, so calling one again repeats the whole binding,
   * including registering the receiver and subscribing to the doctor request.
   */
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews findViewById) {
    ViewGroup contentLayout = findViewById.internalFindViewById(R.id.base_content_layout);
    photoView = findViewById.internalFindViewById(R.id.profile_photo_image_view);
    mainLayout = findViewById.internalFindViewById(R.id.start_test_layout);
    secondaryLayout = findViewById.internalFindViewById(R.id.phone_appointment_layout);
    countdownText = findViewById.internalFindViewById(R.id.counter_text_view);
    statusText = findViewById.internalFindViewById(R.id.message_text_view);
    iconView = findViewById.internalFindViewById(R.id.photo_white_loader);
    View runAgainText = findViewById.internalFindViewById(R.id.run_text_again_text_view);
    // The run-again link may be absent from the layout, so it is wired only when present.
    if (runAgainText != null) {
      runAgainText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          openCameraTest();
        }
      });
    }
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    testRunner = new CancellableTaskPresenter(this);
    IntentFilter intentFilter = new IntentFilter("com.syrolio.WAITING_ROOM_TEST_BROADCAST");
    testResultReceiver = new TestResultReceiver();
    // Receives the broadcast that the connection test's sendResultBroadcast sends under the same
    // action.
    localBroadcastManager.registerReceiver(testResultReceiver, intentFilter);
    animateStatusText();
    if (appointment != null) {
      // The loader is shown before the doctor request starts, and the observer is kept in
      // disposables so the subscription stays reachable from the activity.
      loaderManager.show(this);
      Single<Doctor> doctorSingle = doctorRepository.getDoctor(appointment.getDoctorId());
      DoctorPhotoObserver observer = new DoctorPhotoObserver(this, this);
      doctorSingle.subscribe(observer);
      disposables.add(observer);
    }

    findViewById(R.id.test_my_device_button).setOnClickListener(new StartTestClick(this));

    if (appointment != null) {
      // Phone appointments show the phone layout and hide the start-test layout. INVISIBLE keeps
      // both taking their space, so the screen does not reflow.
      if (appointment.isCurrentTypePhone()) {
        secondaryLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.INVISIBLE);
      } else {
        secondaryLayout.setVisibility(View.INVISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
      }
    }

    TextView doctorTextView = findViewById(R.id.doctor_text_view);
    TextView patientTextView = findViewById(R.id.patient_text_view);
    TextView dateTextView = findViewById(R.id.date_text_view);

    if (appointment != null) {
      if (appointment.getDoctorName() != null) {
        doctorTextView.setText(appointment.getDoctorName());
      }

      if (appointment.getOriginalStartTime() != null) {
        // Trimming, parsing and formatting may each yield null, and any null leaves the date text
        // as the layout set it.
        String fixedTimeZone = AppUtils.trimTimezone(appointment.getOriginalStartTime());

        if (fixedTimeZone != null) {
          String formattedDate = AppUtils.formatWithAmPm(AppUtils.parseIsoDateTimeZ(fixedTimeZone));

          if (formattedDate != null) {
            dateTextView.setText(formattedDate);
          }
        }
      }

      if (appointment.getPatientName() != null) {
        patientTextView.setText(appointment.getPatientName());
      }
    }

    ImageButton infoBtn = findViewById(R.id.doctor_info_btn);
    infoBtn.setOnClickListener(new DoctorLoadClick(this));
    iconView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.loader_3000_anim));

    // appointment is not null-checked here, so a true "showTimer" extra needs an "appt" extra too.
    if (hasTestResults && appointment.getOriginalStartTime() != null) {
      String apptTimeString = appointment.getOriginalStartTime();
      Date apptTime = null;

      SimpleDateFormat simpleDateFormat;
      // Both patterns expect a literal Z followed by an offset; the XXX form is chosen above API
      // 23 and ZZZZZ otherwise.
      if (Build.VERSION.SDK_INT > 23) {
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'XXX", Locale.ENGLISH);
      } else {
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'ZZZZZ", Locale.ENGLISH);
      }

      try {
        apptTime = simpleDateFormat.parse(apptTimeString);
      } catch (ParseException e) {
        e.printStackTrace();
      }

      if (apptTime != null) {
        // Both times go through the same seconds-precision UTC format and back, which drops
        // milliseconds. Example: now 10:00:00.700 and start 10:05:00 give 300000 ms rather than
        // 299300.
        simpleDateFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ssZ", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String startTimeString = simpleDateFormat.format(new Date());
        String endTimeString = simpleDateFormat.format(apptTime);

        // Stays -1 if reparsing fails, and the timer is then started with -1.
        long millis = -1L;

        try {
          Date now = simpleDateFormat.parse(startTimeString);
          Date endTime = simpleDateFormat.parse(endTimeString);

          millis = endTime.getTime() - now.getTime();
        } catch (ParseException e) {
        }

        // Ticks every 1000 ms; a start time already passed gives a negative duration.
        countdownTimer = (new AppointmentCountdownTimer(this, millis, 1000L)).start();
      }
    }

    // Skipped without an appointment id, since the id is the only argument sent to the hub.
    if (appointment != null && appointment.getId() != null) {
      // tell the consultation hub that the patient has joined the waiting room
      Object[] args = {appointment.getId()};
      SignalRConnectionManager connectionManager = apiClient.hubProvider.get();
      connectionManager.connect("ConsultationHub", null,
          new HubInvokeAction("PatientJoinedWaitingRoom", args, connectionManager, "ConsultationHub"));
    }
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
