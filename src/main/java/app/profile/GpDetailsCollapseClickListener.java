package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileGPDetailsActivity;

/**
 * Opens the GP details editor to add a GP. GpDetailsExpandClickListener opens it to edit by passing
 * true.
 */
public final class GpDetailsCollapseClickListener implements android.view.View.OnClickListener {

  public final ProfileGPDetailsActivity gpDetailsActivity;

  @Override
  public final void onClick(View it) {
    this.gpDetailsActivity.openGpDetailsEditor(false);
  }

  public GpDetailsCollapseClickListener(ProfileGPDetailsActivity activity) {
    this.gpDetailsActivity = activity;
  }
}
