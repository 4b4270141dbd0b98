/*
 * Subclass of HealthConcernSearchActivity that binds its views through OnViewChangedNotifier.
 * onCreate routes view-change callbacks to viewBinder while the base activity is created, reads
 * the selected index extra and then sets the layout. Every setContentView overload notifies
 * viewBinder, which calls onViewChanged to bind fields, style the buttons, configure the search
 * field, show the loader and fetch health concerns. setIntent re-reads the extras so a new intent
 * updates the selection.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.HealthConcernSkipClickListener;
import app.booking.HealthConcernSearchActivity;
import app.booking.HealthConcernSelectListener;
import app.booking.HealthConcernsLoadCallback;
import app.booking2.FontLoader;
import app.booking2.HealthConcernsLoader;
import app.booking2.HealthConcernsRepository;

import com.syrolio.customcontrols.DcaSearchEditText;
import com.syrolio.views.DcaLargeDarkLoaderView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class BookAppointmentChooseHealthConcernActivity_ extends HealthConcernSearchActivity
    implements HasViews, OnViewChangedListener {

  public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // view callbacks raised while the base class is created go to this activity
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
    // Registers this activity with the notifier just installed. The previous notifier is restored
    // after super.onCreate, so later registrations elsewhere go back to it.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Fullscreen flags and the no-title feature are set before super.onCreate and before any
    // content exists, which window features require.
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    );
    readIntentExtras();
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call triggers onViewChanged through the override below. Any later setContentView call
    // repeats all view binding and starts another fetch.
    setContentView(R.layout.activity_book_appt_choose_health_concern);
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    readIntentExtras();
  }

  public final void readIntentExtras() {
    Bundle extras = getIntent().getExtras();
    // Without the key, selectedIndex keeps the value it already has. A value of another
    // Serializable type fails the Integer cast.
    if (extras != null && extras.containsKey("healthConcernIndex")) {
      selectedIndex = (Integer) extras.getSerializable("healthConcernIndex");
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // skipButton is bound to the cancel_button id and continueButton to done_button.
    skipButton = (Button) finder.internalFindViewById(R.id.cancel_button);
    continueButton = (Button) finder.internalFindViewById(R.id.done_button);
    concernsRecycler = (RecyclerView) finder.internalFindViewById(R.id.recycler_view);
    searchField = (DcaSearchEditText) finder.internalFindViewById(R.id.search_edit_text);
    overlayLayout = (FrameLayout) finder.internalFindViewById(R.id.loader_layout);
    loader = (DcaLargeDarkLoaderView) finder.internalFindViewById(R.id.loader);

    // Found with findViewById directly rather than through finder; here both resolve the same way,
    // since internalFindViewById delegates to findViewById.
    final TextView subtitleText = findViewById(R.id.subtitle_text_view);
    FontLoader.applyFontToTextView(subtitleText, R.string.font_title);

    // setup CANCEL and DONE buttons
    FontLoader.applyFontToTextView(skipButton, R.string.font_text_highlighted);
    skipButton.setOnClickListener(new HealthConcernSkipClickListener(this));

    FontLoader.applyFontToTextView(continueButton, R.string.font_text_highlighted);
    continueButton.setOnClickListener(new HealthConcernSelectListener(this));

    searchField.setListener(searchListener);
    searchField.setHeaderText(getString(R.string.book_appt_health_concern_search_header));
    searchField.setEditTextHint(getString(R.string.book_appt_health_concern_section_title));

    // The overlay and its animation start before the request, and loaderManager is also shown, so
    // the user sees a loading state while concerns are fetched.
    overlayLayout.setVisibility(View.VISIBLE);
    loader.requestLayout();
    loader.startLoadingAnimation();

    loaderManager.show(this);
    // presenter is cast to HealthConcernsLoader for the fetch, which fails with a
    // ClassCastException if it is another repository type.
    HealthConcernsRepository repository = presenter;
    HealthConcernsLoadCallback callback = new HealthConcernsLoadCallback(this);
    ((HealthConcernsLoader) repository).fetchHealthConcerns(callback);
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
