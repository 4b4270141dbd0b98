/*
 * Sets up the partner-portal terms screen on top of CreateAccountActivity. A text helper is
 * created and the window made full-screen before super.onCreate, and then the layout is set.
 * setContentView triggers onViewChanged, which binds the header button view and both terms text
 * views and wires the positive button to load terms and the negative button to finish. It then
 * shows the loader and starts a TermsTask whose callback wraps a TermsResponseCallback bound to
 * this activity. Every setContentView overload repeats this binding, so each one starts another
 * task.
 */
package com.syrolio.activities.partnerportal;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.network.task.TermsTask;
import app.signup2.CreateAccountActivity;
import app.signup2.FinishClickListener;
import app.signup2.LoadTermsClickListener;
import app.signup2.TermsResponseCallback;
import app.ui.appointment.text.ViewSpannableTextHelper;
import app.booking2.TermsAndConditionsCallback;
import app.booking2.ReferralListContract;
import app.booking2.BrandPresenter;
import app.widgets.DualButtonView;

import java.util.Objects;

@SuppressLint("Registered")
public final class TermsAndConditionsActivity_
    extends CreateAccountActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    return findViewById(viewId);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Make this activity the current view-change listener while it is being created
    final OnViewChangedNotifier previousViewContainer = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Created before super.onCreate and the layout, so it exists before any view binding runs.
    this.textFormatter = new ViewSpannableTextHelper(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewContainer);
    setContentView(R.layout.activity_pp_terms_and_conditions);
  }

  @Override
  public void setContentView(final int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(final org.androidannotations.api.view.HasViews viewFinder) {
    presenter = (DualButtonView) viewFinder.internalFindViewById(R.id.header_section_view);
    termsTextView = (ContentTextView) viewFinder.internalFindViewById(R.id.terms_text_one);
    jurisdictionTextView = (ContentTextView) viewFinder.internalFindViewById(R.id.terms_text_two);
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    // The positive button is made visible before its listener is attached.
    presenter.showPositiveButton();
    presenter.setPositiveButtonListener(new LoadTermsClickListener(this));
    presenter.setNegativeButtonListener(new FinishClickListener(this));
    // The loader is shown before the task starts, so it is already visible while terms are
    // fetched.
    this.loaderManager.show(TermsAndConditionsActivity_.this);
    // loadingView comes from the superclass and is used only as the holder and executor of the
    // terms task.
    ReferralListContract termsLoader = this.loadingView;
    TermsResponseCallback responseCallback = new TermsResponseCallback(this);
    // The cast throws ClassCastException if loadingView is any other ReferralListContract implementation.
    BrandPresenter loaderImpl = (BrandPresenter) termsLoader;
    // The task is kept in loaderImpl.detailTask and run on the shared thread-pool executor, so it does
    // not queue behind other AsyncTasks on the default serial executor.
    Objects.requireNonNull(loaderImpl);
    (loaderImpl.detailTask = new TermsTask(new TermsAndConditionsCallback(loaderImpl, responseCallback)))
        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
  }

  @Override
  public void setContentView(final View view, final ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(final View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

}
