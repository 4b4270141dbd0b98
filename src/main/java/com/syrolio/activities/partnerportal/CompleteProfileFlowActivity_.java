/*
 * Drives the profile completion screen on top of ProfileCompletionActivity. onCreate reads the
 * completion status and the verification flag from the intent before the layout is set. Each
 * setContentView overload then triggers onViewChanged, which binds the two buttons and the content
 * container, creates the step indicator and opens the first incomplete section. Sections are
 * checked in a fixed order: contact details, then GP details, then emergency contacts. If all
 * three are complete, no fragment is opened here.
 */
package com.syrolio.activities.partnerportal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.syrolio.webservice.entities.DcaProfileCompletionStatus;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.lifecycle.NavigationKt;
import app.profile.contactdetails.ContactDetailsFragment;
import app.profile.contactdetails.GpDetailsResultFragment;
import app.signup2.ContentFragmentClickListener;
import app.signup2.ExitClickListener;
import app.signup2.HideKeyboardClickListener;
import app.signup2.ProfileCompletionActivity;
import app.quavinor.RegistrationStepsIndicator;

@SuppressLint("Registered")
public final class CompleteProfileFlowActivity_
    extends ProfileCompletionActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener  {

  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    return findViewById(viewId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Make this activity the current view-change listener while it is being created
    final OnViewChangedNotifier previousViewContainer = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Runs before setContentView so that profileCompletionStatus is already set when onViewChanged
    // reads it.
    readIntentExtras();
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewContainer);
    setContentView(R.layout.activity_complete_profile);
  }

  /**
   * Keys absent from the intent leave the existing fields untouched. This method is also rerun
   * from setIntent whenever a new intent is set.
   */
  public final void readIntentExtras() {
    final Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("profileStatus")) {
        this.profileCompletionStatus
            = (DcaProfileCompletionStatus) extras_.getSerializable("profileStatus");
      }
      if (extras_.containsKey("userNeedsVerification")) {
        boolean isVerificationFromIntent = extras_.getBoolean("userNeedsVerification");
        // returnToHome simply mirrors the userNeedsVerification extra.
        this.returnToHome = isVerificationFromIntent;
      }
    }
  }

  @Override
  public void setContentView(final int layoutResID) {
    super.setContentView(layoutResID);
    this.viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(final Intent newIntent) {
    super.setIntent(newIntent);
    readIntentExtras();
  }

  @Override
  public void onViewChanged(final org.androidannotations.api.view.HasViews viewFinder) {
    // The exit_button is stored as nextButton and closes through ExitClickListener. The
    // continue_button is stored as progressView and uses ContentFragmentClickListener.
    this.nextButton = (Button) viewFinder.internalFindViewById(R.id.exit_button);
    this.progressView = (Button) viewFinder.internalFindViewById(R.id.continue_button);
    this.contentContainer = (ViewGroup) viewFinder.internalFindViewById(R.id.complete_profile_layout);
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    this.contentContainer.setOnClickListener(new HideKeyboardClickListener(this));
    // A new step indicator is created on every view change, replacing any earlier one.
    presenter = new RegistrationStepsIndicator(this);

    this.nextButton.setOnClickListener(new ExitClickListener(this));
    this.progressView.setOnClickListener(new ContentFragmentClickListener(this));

    // profileCompletionStatus must be non-null here; readIntentExtras only sets it when the
    // "profileStatus" extra is present. For example, complete contact details with incomplete GP
    // details skips the first branch and opens the GP fragment.
    if (!this.profileCompletionStatus.areContactDetailsComplete()) {
      NavigationKt.showFragment(this, null, new ContactDetailsFragment(), false);
    } else if (!this.profileCompletionStatus.areGpDetailsComplete()) {
      int fragmentId = GpDetailsResultFragment.FRAGMENT_ID;
      // The GP details fragment receives an empty argument bundle. It is shown with true as the
      // last argument, while the contact details fragment is shown with false.
      Bundle args = new Bundle();
      Fragment fragment = new GpDetailsResultFragment();
      fragment.setArguments(args);
      NavigationKt.showFragment(this, null, fragment, true);
    } else if (!this.profileCompletionStatus.areEmergencyContactDetailsComplete()) {
      openCompletionFragment();
    }
  }

  @Override
  public void setContentView(final View view, final ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(final View view) {
    super.setContentView(view);
    this.viewInjector.notifyViewChanged(this);
  }
}
