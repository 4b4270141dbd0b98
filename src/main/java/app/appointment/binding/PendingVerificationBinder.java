/*
 * Sets the primary-user card to its pending-verification look. The card gets the verified
 * background and stops taking clicks, the pending message replaces the text with all icons
 * cleared, and the info label is gone. The holder is only null-checked, so a null holder makes
 * handle throw before the card changes.
 */
package app.appointment.binding;

import com.perkbox.medical.R;

import java.util.Objects;

import app.familymember.form.PrimaryUserCardView;
import app.messaging.MessageHandler;

public final class PendingVerificationBinder implements MessageHandler {
  public final FallbackPlaceholder holder;

  @Override
  public final void handle(final PrimaryUserCardView primaryUserCardView) {
    Objects.requireNonNull(holder);
    primaryUserCardView.primaryUserContent.setBackground(primaryUserCardView.getResources().getDrawable(R.drawable.selector_primary_user_verified));
    primaryUserCardView.primaryUserContent.setClickable(false);
    // Zeros remove every compound drawable the text view had.
    primaryUserCardView.verifyIdentityText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    primaryUserCardView.verifyIdentityText.setText(primaryUserCardView.getContext().getString(R.string.get_started_pending_verification));
    primaryUserCardView.verifyIdentityText.setClickable(false);
    primaryUserCardView.infoLabelText.setVisibility(8);
  }

  public PendingVerificationBinder(final FallbackPlaceholder holder) {
    this.holder = holder;
  }
}
