/*
 * Binds the verification-submitted screen onto IxsafenSubmitActivity. Intent extras are read into
 * finishOnSuccess and a typeface helper is created before super.onCreate. Every setContentView
 * overload then calls notifyViewChanged, which runs onViewChanged to look up views, apply fonts,
 * style the instruction text and attach the close listener. During onCreate this activity's
 * notifier is made current so the listener registration lands on it, and the previous notifier is
 * restored afterwards.
 */
package com.syrolio.activities.ixsafen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.views.DcaLargeDarkLoaderView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.ixsafen.verification.CloseClickListener;
import app.ixsafen.verification.IxsafenSubmitActivity;
import app.appointment.model.FontFace;
import app.ui.appointment.text.MuseoTypefaceApplier;
import app.booking2.FontLoader;

import java.util.Objects;

@SuppressLint("Registered")
public final class VerificationSubmittedActivity_
    extends IxsafenSubmitActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener  {

  /**
   * Holds this activity as its view-change listener after onCreate registers it; notifyViewChanged
   * on it calls onViewChanged.
   */
  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    return findViewById(viewId);
  }

  /**
   * Called from onCreate before super.onCreate and again from setIntent, so a new intent re-reads
   * the flag. A missing key leaves finishOnSuccess unchanged. The call also reapplies the stable
   * full-screen layout flags.
   */
  public final void readIntentExtras() {
    final Bundle extras_ = getIntent().getExtras();
    if (extras_ != null && extras_.containsKey("keyVerificationFlow")) {
      this.finishOnSuccess = extras_.getBoolean("keyVerificationFlow");
    }
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Make this activity the current view-change listener while it is being created
    final OnViewChangedNotifier previousViewContainer = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Created before setContentView because onViewChanged applies a typeface through it and fails
    // if it is null.
    this.textViewHelper = new MuseoTypefaceApplier(this);
    readIntentExtras();
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    // Restored only after the registration above, which has to happen while viewInjector is the
    // current notifier. The setContentView call that follows notifies viewInjector directly, so it
    // does not depend on which notifier is current.
    OnViewChangedNotifier.replaceNotifier(previousViewContainer);
    setContentView(R.layout.activity_verification_submitted);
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
    // Each lookup is cast to the type the superclass field expects, so a layout view of another
    // type throws ClassCastException here.
    titleView = (TextView) viewFinder.internalFindViewById(R.id.verification_text_title);
    subtitleView = (TextView) viewFinder.internalFindViewById(R.id.verification_status_text);
    submitButton = (DcaBlueButton) viewFinder.internalFindViewById(R.id.continue_button);
    contentLayout = (RelativeLayout) viewFinder.internalFindViewById(R.id.get_started_layout);
    successLayout = (RelativeLayout) viewFinder.internalFindViewById(R.id.verification_content);
    failureLayout = (RelativeLayout) viewFinder.internalFindViewById(R.id.verification_content_continue);
    overlayFrame = (FrameLayout) viewFinder.internalFindViewById(R.id.loader_layout);
    loaderView = (DcaLargeDarkLoaderView) viewFinder.internalFindViewById(R.id.loader);
    statusView = (TextView) viewFinder.internalFindViewById(R.id.one_moment_please);
    Button continueButton = (Button) viewFinder.internalFindViewById(R.id.continue_btn);

    FontLoader.applyFontToTextView(statusView, R.string.font_text_highlighted);

    textViewHelper.applyTypeface(titleView);

    // The instructions string is wrapped in a span so that part of it can be styled. The
    // manage-my-account string and the highlighted font resource are passed to the span helper,
    // and the result is set on the subtitle.
    final SpannableString instructions
        = new SpannableString(getString(R.string.verification_text_instructions));
    MuseoTypefaceApplier typefaceApplier = textViewHelper;
    String highlightedText = getString(R.string.verification_text_manage_my_account);
    FontFace fontFace = FontFace.MuseoSans700;
    // Throws NullPointerException if textViewHelper is unset; onCreate sets it before any
    // setContentView.
    Objects.requireNonNull(typefaceApplier);
    FontLoader.applyFontToSpan(instructions, highlightedText, R.string.font_text_highlighted);
    subtitleView.setText(instructions);
    // The blue submit button gets the close listener bound to this activity.
    submitButton.setOnClickListener(new CloseClickListener(this));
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
