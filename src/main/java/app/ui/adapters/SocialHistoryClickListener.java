/*
 * Each click builds a fresh intent and hands it, with the holder's context and the fragment and id
 * captured at construction, to the shared patient-id launch helper.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.medhistory.SocialHistoryActivity;

import app.lifecycle.NavigationKt;
import app.appointments.MedicalHistoryFragment;

/**
 * Opens SocialHistoryActivity for the stored user id, using the host's context and the fragment
 * passed to NavigationKt.startWithPatientId.
 */
public final class SocialHistoryClickListener implements View.OnClickListener {
  public final MedicalHistoryAdapter.SocialHistoryHolder host;
  public final MedicalHistoryFragment user;
  public final String userId;

  public SocialHistoryClickListener(MedicalHistoryAdapter.SocialHistoryHolder host, MedicalHistoryFragment user,
      String userId) {
    this.host = host;
    this.user = user;
    this.userId = userId;
  }
  @Override
  public final void onClick(View it) {
    MedicalHistoryAdapter.SocialHistoryHolder host = this.host;
    MedicalHistoryFragment user = this.user;
    String userId = this.userId;
    // The context comes from the holder at click time, not from the clicked view.
    Context context = host.context;
    Intent intent = new Intent(context, SocialHistoryActivity.class);
    NavigationKt.startWithPatientId(intent, context, user, userId);
  }
}
