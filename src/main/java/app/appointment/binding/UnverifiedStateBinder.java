/*
 * Sets the primary-user card to its unverified look. It applies the unverified background, sets
 * the info text with a right-arrow icon, sets the verify-your-account prompt, and makes both text
 * views visible. The holder is only null-checked, so a null holder throws before the card changes.
 */
package app.appointment.binding;

import com.perkbox.medical.R;

import java.util.Objects;

import app.familymember.form.PrimaryUserCardView;
import app.messaging.MessageHandler;

public final class UnverifiedStateBinder implements MessageHandler {
  public final FallbackPlaceholder holder;

  @Override
  public final void handle(final PrimaryUserCardView primaryUserCardView) {
    Objects.requireNonNull(holder);
    primaryUserCardView.primaryUserContent.setBackground(primaryUserCardView.getResources().getDrawable(R.drawable.selector_primary_user_unverified));
    primaryUserCardView.infoLabelText.setText(primaryUserCardView.getContext().getString(R.string.get_started_info_text));
    primaryUserCardView.infoLabelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_right, 0);
    primaryUserCardView.verifyIdentityText.setText(primaryUserCardView.getContext().getString(R.string.get_started_verify_your_account));
    primaryUserCardView.verifyIdentityText.setVisibility(0);
    primaryUserCardView.infoLabelText.setVisibility(0);
  }

  public UnverifiedStateBinder(final FallbackPlaceholder holder) {
    this.holder = holder;
  }
}
