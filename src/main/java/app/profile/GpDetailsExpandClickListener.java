package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileGPDetailsActivity;

/**
 * Opens the GP details editor to edit the GP. GpDetailsCollapseClickListener opens it to add one
 * by passing false.
 */
public final class GpDetailsExpandClickListener implements android.view.View.OnClickListener {

  public final ProfileGPDetailsActivity gpDetailsActivity;

  @Override
  public final void onClick(View it) {
    this.gpDetailsActivity.openGpDetailsEditor(true);
  }

  public GpDetailsExpandClickListener(ProfileGPDetailsActivity activity) {
    this.gpDetailsActivity = activity;
  }
}
