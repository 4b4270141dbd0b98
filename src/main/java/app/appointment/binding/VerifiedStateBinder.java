/*
 * Sets the primary-user card to its verified look. It applies the verified background, makes the
 * card non-clickable, and hides both the verify text and the info label. A null holder throws
 * before the card changes.
 */
package app.appointment.binding;

import com.perkbox.medical.R;

import java.util.Objects;

import app.familymember.form.PrimaryUserCardView;
import app.messaging.MessageHandler;

public final class VerifiedStateBinder implements MessageHandler {
  public final FallbackPlaceholder holder;

  @Override
  public final void handle(final PrimaryUserCardView primaryUserCardView) {
    Objects.requireNonNull(holder);
    primaryUserCardView.primaryUserContent.setBackground(primaryUserCardView.getResources().getDrawable(R.drawable.selector_primary_user_verified));
    primaryUserCardView.primaryUserContent.setClickable(false);
    primaryUserCardView.verifyIdentityText.setVisibility(8);
    primaryUserCardView.infoLabelText.setVisibility(8);
  }

  public VerifiedStateBinder(final FallbackPlaceholder holder) {
    this.holder = holder;
  }
}
