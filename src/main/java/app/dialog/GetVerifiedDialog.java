/*
 * Dialog fragment asking the patient to get verified, with an urgent toggle. onAttach stores the
 * context and logs a displayed event. onCreateDialog inflates the view, wires the back and close
 * buttons to exit() and the verify button to VerifyClickListener. Both exit() and
 * VerifyClickListener read the urgentToggle set in onCreateDialog, and the urgent field keeps the
 * last value read.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.customcontrols.TitleTextButton;
import com.perkbox.medical.R;

import app.analytics.ClockEvents;
import app.booking2.AmplitudeTracker;
import app.storage.preferences.verification.VerificationStore;

public class GetVerifiedDialog extends dagger.android.support.DaggerDialogFragment {
  public Context context;
  public AmplitudeTracker tracker;
  public ClockEvents preferenceStore;
  public VerificationStore verificationPreferences;
  public View view;
  public boolean urgent = false;
  public ToggleButton urgentToggle;

  public final void exit() {
    // The toggle is read here so the exit event carries the choice shown on screen. On this path
    // the choice is not saved to VerificationStore, unlike the verify button's path.
    this.urgent = this.urgentToggle.isChecked();
    this.tracker
      .logEvent2(
        this.preferenceStore.start("patient - verification - exited card").setVideoQuality(this.urgent, 1, false).build()
      );
    this.dismiss();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    // The displayed event uses the urgency already stored in VerificationStore, because no view or
    // toggle exists yet at attach time.
    this.tracker
      .logEvent2(
        this.preferenceStore
          .start("patient - verification - displayed card")
          .setParticipants(this.verificationPreferences.isVerificationUrgent(), 1)
          .build()
      );
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    this.view =
      ((FragmentActivity) this.context)
        .getLayoutInflater()
        .inflate(R.layout.fragment_get_verified_dialog, new LinearLayout(this.context), false);
    ((TitleTextButton) this.view.findViewById(R.id.back_button))
      .setOnClickListener(new SubmitClickListener(this));
    ((ImageButton) this.view.findViewById(R.id.close_cross_button))
      .setOnClickListener(new ExitSubmitClickListener(this));
    this.urgentToggle = (ToggleButton) this.view.findViewById(R.id.toggle_urgent);
    ((TitleTextButton) this.view.findViewById(R.id.verify_button))
      .setOnClickListener(new VerifyClickListener(this));
    Dialog dialog = new Dialog(this.context);
    // Window features must be requested before setContentView, so this call comes first. Colour 0
    // has zero alpha, so only the inflated layout is visible.
    dialog.requestWindowFeature(1);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    dialog.setContentView(this.view);
    return dialog;
  }
}
