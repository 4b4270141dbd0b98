package app.appointment.binding;

import com.perkbox.medical.R;

import java.util.Objects;

import app.familymember.form.PrimaryUserCardView;
import app.messaging.MessageHandler;

/**
 * Verified state: verified background, card not clickable, and both status and info texts hidden
 * (8 = View.GONE).
 */
public final class VerifiedStateBinder implements MessageHandler {
  public final BaseBinding holder;

  @Override
  public final void handle(final PrimaryUserCardView primaryUserCardView) {
    Objects.requireNonNull(holder);
    primaryUserCardView.cardLayout.setBackground(primaryUserCardView.getResources().getDrawable(R.drawable.selector_primary_user_verified));
    primaryUserCardView.cardLayout.setClickable(false);
    primaryUserCardView.statusTextView.setVisibility(8);
    primaryUserCardView.infoTextView.setVisibility(8);
  }

  public VerifiedStateBinder(final BaseBinding holder) {
    this.holder = holder;
  }
}
