/*
 * Hosts the reschedule appointment flow. onCreate inflates the layout, keeps the intent extras in
 * arguments and places a RescheduleAppointmentFragment carrying those extras into content_layout.
 * Back presses go through showExitDialog, whose end button uses RescheduleDialogCloseListener; the
 * close button and the root layout get their own listeners.
 */
package com.syrolio.activities.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrolio.base.BaseActivity;
import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking.RescheduleClickListener;
import app.booking.RescheduleDialogCloseListener;
import app.booking.RescheduleHideKeyboardListener;
import app.dialog.ExitBookApptDialog;

public class RescheduleAppointmentActivity extends BaseActivity {
  public ViewGroup rootLayout;

  public Bundle arguments;

  public ExitBookApptDialog backDialog;

  /**
   * Builds a new dialog on every call and overwrites backDialog, so only the latest dialog stays
   * referenced.
   */
  public final void showExitDialog() {
    backDialog = new ExitBookApptDialog(this);
    backDialog.titleView.setText(R.string.reschedule_appt_exit_overlay_title);
    backDialog.messageView.setText(R.string.reschedule_appt_exit_overlay_msg);
    backDialog.endButton.setOnClickListener(new RescheduleDialogCloseListener(this));
    backDialog.show();
  }
  @Override
  public void onBackPressed() {
    showExitDialog();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_reschedule_appointment);
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    Intent intent = getIntent();
    // This is null when the intent has no extras, and the fragment then gets no arguments.
    arguments = intent.getExtras();

    rootLayout = (ViewGroup) findViewById(R.id.reschedule_appt_layout);
    rootLayout.setOnClickListener(new RescheduleHideKeyboardListener(this));

    ImageButton closeButton = (ImageButton) findViewById(R.id.close_btn);
    closeButton.setOnClickListener(new RescheduleClickListener(this));

    Bundle bundle = arguments;
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment fragment = new RescheduleAppointmentFragment();
    if (bundle != null) {
      fragment.setArguments(bundle);
    }
    // The transaction is skipped when the same fragment is already on top or the activity is
    // finishing. commitAllowingStateLoss commits even after state has been saved, but the change
    // is then lost if that state is restored.
    if (!NavigationKt.isSameFragmentOnTop(this, fragment) && !isFinishing()) {
      androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.content_layout, fragment, null);
      fragmentTransaction.commitAllowingStateLoss();
    }
  }
}
