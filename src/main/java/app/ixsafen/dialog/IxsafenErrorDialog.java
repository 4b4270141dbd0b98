/*
 * Inflates the verification error layout and binds a try-again and a close button through a
 * view-change notifier. onCreate registers this fragment with its own notifier, and onCreateView
 * keeps the inflated root. onViewCreated fires the notifier so onViewChanged can find the buttons
 * in that root. Try-again calls the host activity's sendVerificationRequest and close opens
 * MainActivity; both then cancel the dialog, and onDestroyView drops the root and buttons.
 */
package app.ixsafen.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.perkbox.medical.R;

public final class IxsafenErrorDialog extends IxsafenDialogBase implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  public View rootView;

  public final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    // Lookups return null while no root exists, that is before inflation or after the view is
    // destroyed.
    return rootView == null ? null : (T) rootView.findViewById(viewId);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Swap in this fragment's notifier while the superclass is created, then restore the previous one
    org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
    // Registered while viewBinder is the current notifier, so viewBinder is the one that later
    // calls onViewChanged.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(bundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    rootView = inflater.inflate(R.layout.fragment_dca_ixsafen_error_dialog, container, false);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    this.closeButton = null;
    this.tryAgainButton = null;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Fired after super.onViewCreated, so the base class sets up the view before the buttons are
    // bound.
    viewBinder.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    // Both ids must exist in fragment_dca_ixsafen_error_dialog. A missing one yields null and the
    // next setOnClickListener throws.
    this.closeButton = finder.internalFindViewById(R.id.close_button_small);
    this.tryAgainButton = finder.internalFindViewById(R.id.try_again_button);
    tryAgainButton.setOnClickListener(new NavigateBackClickListener(IxsafenErrorDialog.this));
    closeButton.setOnClickListener(new OpenMainActivityClickListener(IxsafenErrorDialog.this));
  }

  public static final int DEFAULT_VALUE = 0;
}
