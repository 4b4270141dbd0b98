package com.syrolio.views.signup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import e0.a.a.c.a;
import e0.a.a.c.b;
import e0.a.a.c.c;

import app.ui.payment.PaymentDetailsView;

public final class PaymentDetailsItem_ extends PaymentDetailsView implements a, b {

  public boolean inflated;
  public final c viewBinder = new c();

  public PaymentDetailsItem_(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Register this view with its own notifier, then restore the previous one
    c previousInjector = c.b;
    c.b = viewBinder;
    c.b(this);
    c.b = previousInjector;
  }

  @Override
  public void onFinishInflate() {
    // The flag keeps the layout from being inflated twice if onFinishInflate runs again on the
    // same instance.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.payment_details_item, this);
      viewBinder.a(this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T n(int id) {
    return findViewById(id);
  }

  @Override
  public void w(a factory) {
    titleView = ((TitleTextView) factory.n(R.id.payment_details_name));
    contentView = ((ContentTextView) factory.n(R.id.payment_details_value));
  }
}
