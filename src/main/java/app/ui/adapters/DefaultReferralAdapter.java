/*
 * Sets up ReferralAdapter's two text formatters and its context from one Context; createItemView
 * needs that context to build rows.
 */
package app.ui.adapters;

import android.content.Context;

import app.ui.appointment.text.ViewSpannableTextHelper;
import app.appointment.detail.ReferralLetterTextBuilder;

public final class DefaultReferralAdapter extends ReferralAdapter {
  public Context appContext;

  public DefaultReferralAdapter(Context context) {
    this.referralTextFormatter = new ReferralLetterTextBuilder(context);
    this.referralInfoFormatter = new ViewSpannableTextHelper(context);
    this.appContext = context;
    this.context = context;
  }
}
