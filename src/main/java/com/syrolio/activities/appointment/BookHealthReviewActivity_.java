/*
 * Subclass of BookFollowUpActivity that binds its views through OnViewChangedNotifier. After the
 * base activity is created it sets the health review layout, and the resulting onViewChanged binds
 * the step-one view and close button and configures the step view. It then starts three loads:
 * available doctors through presenter, countries with timezones through analyticsTracker, and the
 * user through errorDialogs. The two Rx subscribers are kept in disposables. onActivityResult
 * applies a doctor chosen on another screen.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.booking.ActionClickListener;
import app.booking.BookFollowUpActivity;
import app.booking.ListResultSubscriber;
import app.booking.TimezoneSubscriber;
import app.booking.UserLoadCallback;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaAvailableDoctor;
import com.perkbox.medical.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class BookHealthReviewActivity_ extends BookFollowUpActivity implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // view callbacks raised while the base class is created go to this activity
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
    // Receives callbacks only while viewBinder is the current notifier. The previous notifier is
    // restored right after super.onCreate.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_book_health_review);
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    stepOneView = (DcaBookStepOneView) finder.internalFindViewById(R.id.book_health_review_view);
    backButton = (ImageButton) finder.internalFindViewById(R.id.close_button);

    // Lays content out as if the status bar were hidden, while keeping the layout stable when
    // system bars change.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    // The same analyticsTracker that supplies countries with timezones below is given to the step
    // view.
    stepOneView.setCountriesManager(analyticsTracker);
    stepOneView.bindSlots(this, doctorListAdapter);
    LinearLayout stepOneLayout = stepOneView;
    // The policy section is hidden and the top divider shown for this screen.
    stepOneLayout.findViewById(R.id.policy_layout).setVisibility(View.GONE);
    stepOneLayout.findViewById(R.id.top_divider).setVisibility(View.VISIBLE);
    stepOneView.setSubtitle(getString(R.string.book_appt_subtitle));

    backButton.setOnClickListener(new ActionClickListener(this));

    CompositeDisposable compositeDisposable = this.disposables;
    Single s = presenter.getAvailableDoctors();
    ListResultSubscriber doctorsSubscriber = new ListResultSubscriber(this, this);
    s.subscribe(doctorsSubscriber);
    compositeDisposable.add(doctorsSubscriber);

    // The loader is shown before the timezone request. The string given to TimezoneSubscriber is
    // passed through unchanged.
    loaderManager.show(this);
    CompositeDisposable compositeDisposable2 = this.disposables;
    Single s2 = analyticsTracker.getCountriesWithTimezones();
    TimezoneSubscriber subscriber = new TimezoneSubscriber(this, this, "574556d5-ff2e-e611-80e4-5065f38bd4c1");
    s2.subscribe(subscriber);
    compositeDisposable2.add(subscriber);

    errorDialogs.fetchUser(new UserLoadCallback(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 106 with RESULT_OK (-1) is handled. A returned doctor list replaces
    // availableDoctors only when present.
    if (requestCode == 106 && resultCode == -1) {
      int doctorIndex = data.getExtras().getInt("doctorIndex");
      List<DcaAvailableDoctor> returnedDoctors = (List<DcaAvailableDoctor>) data.getExtras().getSerializable("doctors");
      if (returnedDoctors != null) {
        availableDoctors = returnedDoctors;
      }
      if (doctorIndex != -1) {
        // An index of -1 or beyond the list, or a null doctor or name, leaves the selection
        // unchanged. With 3 doctors, index 3 is ignored and index 2 selects the last one.
        if (availableDoctors != null && availableDoctors.size() > doctorIndex) {
          DcaAvailableDoctor doctor = availableDoctors.get(doctorIndex);
          if (doctor != null && doctor.getDoctorName() != null) {
            stepOneView.selectDoctor(doctor.getDoctorName(), doctor.getDoctorId(), doctorIndex);
          }
        }
      }
    }
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewBinder.notifyViewChanged(this);
  }
}
