/*
 * Inflates the payment details item layout into this PaymentDetailsView subclass and binds its
 * title and content text views. The constructor registers this view as a listener on its own
 * notifier. onFinishInflate then inflates the layout and fires that notifier, which calls
 * onViewChanged to look up the two children by id.
 */
package com.syrolio.views.signup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.ui.payment.PaymentDetailsView;

public final class PaymentDetailsItem_ extends PaymentDetailsView implements HasViews, OnViewChangedListener {

  /**
   * Guards onFinishInflate so the layout is inflated and bound at most once, even if the framework
   * calls it again.
   */
  public boolean inflated;
  public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  public PaymentDetailsItem_(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Register this view with its own notifier, then restore the previous one
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewBinder);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.payment_details_item, this);
      // Must come after inflate: onViewChanged finds the children by id, and before inflation they
      // do not exist yet.
      viewBinder.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews factory) {
    // The casts fail at runtime if the layout ids point at views of other types.
    titleView = ((TitleTextView) factory.internalFindViewById(R.id.payment_details_name));
    contentView = ((ContentTextView) factory.internalFindViewById(R.id.payment_details_value));
  }
}
