/*
 * Click handler that opens the medical history edit screen for one section. It puts the section's
 * category in the intent under "medHistoryType" and launches through the shared patient-id helper
 * with the adapter's activity, fragment and member id.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;

import app.lifecycle.NavigationKt;
import app.appointments.MedicalHistoryFragment;
import app.medhistory.sections.HistoryCategory;
import app.medhistory.sections.PastConditionsSection;
import app.medhistory.sections.SectionBase;

public final class MedicalHistoryEditListener implements View.OnClickListener {
  public final MedicalHistoryAdapter host;
  public final PastConditionsSection item;

  public MedicalHistoryEditListener(MedicalHistoryAdapter host, PastConditionsSection item) {
    this.host = host;
    this.item = item;
  }

  @Override
  public final void onClick(View it) {
    MedicalHistoryAdapter host = this.host;
    // category is accessible through the SectionBase type, so the narrower field type is not
    // needed here.
    SectionBase item = this.item;
    FragmentActivity activity = host.activity;
    MedicalHistoryFragment fragment = host.fragment;

    HistoryCategory section = item.category;
    // The member id is read from the host at click time, so a change to memberId after this
    // listener was created still applies.
    String userId = host.memberId;
    Intent intent = new Intent(activity, MedicalHistoryEditActivity.class);
    intent.putExtra("medHistoryType", section);
    // NavigationKt.startWithPatientId receives the activity, the fragment and the host's user id.
    NavigationKt.startWithPatientId(intent, activity, fragment, userId);
  }
}
