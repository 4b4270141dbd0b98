package app.appointment.binding;

import com.perkbox.medical.R;

import java.util.Objects;

import app.familymember.form.PrimaryUserCardView;
import app.messaging.MessageHandler;

/**
 * Pending state: verified background, nothing clickable, status text without an icon, and info
 * text hidden (8 = View.GONE).
 */
public final class PendingVerificationBinder implements MessageHandler {
  public final BaseBinding holder;

  @Override
  public final void handle(final PrimaryUserCardView primaryUserCardView) {
    Objects.requireNonNull(holder);
    primaryUserCardView.cardLayout.setBackground(primaryUserCardView.getResources().getDrawable(R.drawable.selector_primary_user_verified));
    // Clickability is set explicitly rather than left as whatever the view had before.
    primaryUserCardView.cardLayout.setClickable(false);
    primaryUserCardView.statusTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    primaryUserCardView.statusTextView.setText(primaryUserCardView.getContext().getString(R.string.get_started_pending_verification));
    primaryUserCardView.statusTextView.setClickable(false);
    primaryUserCardView.infoTextView.setVisibility(8);
  }

  public PendingVerificationBinder(final BaseBinding holder) {
    this.holder = holder;
  }
}
