/*
 * Opens the family member picker from the GP details screen. It launches for a result under
 * request code 140, so the GP details activity gets the picker's result under that code.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.medhistory.SelectFamilyMemberActivity;
import com.syrolio.activities.profile.ProfileGPDetailsActivity;

public final class SelectFamilyMemberClickListener implements android.view.View.OnClickListener {

  public final ProfileGPDetailsActivity gpDetailsActivity;

  @Override
  public final void onClick(View it) {
    this.gpDetailsActivity.startActivityForResult(new Intent(this.gpDetailsActivity, SelectFamilyMemberActivity.class), 140);
  }

  public SelectFamilyMemberClickListener(ProfileGPDetailsActivity activity) {
    this.gpDetailsActivity = activity;
  }
}
