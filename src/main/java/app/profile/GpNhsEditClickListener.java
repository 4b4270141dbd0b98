/*
 * Opens the NHS number editor from the GP details screen and passes it the activity's current
 * patient id and NHS number. It launches for a result under request code 103, so the GP details
 * activity gets the editor's outcome.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.profile.ProfileGPDetailsActivity;
import com.syrolio.activities.profile.ProfileGPDetailsEditNhsActivity;

public final class GpNhsEditClickListener implements android.view.View.OnClickListener {

  public final ProfileGPDetailsActivity gpDetailsActivity;

  @Override
  public final void onClick(View view) {
    ProfileGPDetailsActivity gpDetailsActivity = this.gpDetailsActivity;
    // The clicked view's selected state decides whether the editor opens in edit mode.
    boolean editMode = view.isSelected();
    String patientId = gpDetailsActivity.patientId;
    String nhsNumber = gpDetailsActivity.nhsNumber;
    Intent intent = new Intent(gpDetailsActivity, ProfileGPDetailsEditNhsActivity.class);
    intent.putExtra("editMode", editMode);
    intent.putExtra("patientId", patientId);
    intent.putExtra("nhsNumber", nhsNumber);
    gpDetailsActivity.startActivityForResult(intent, 103);
  }

  public GpNhsEditClickListener(ProfileGPDetailsActivity activity) {
    this.gpDetailsActivity = activity;
  }
}
