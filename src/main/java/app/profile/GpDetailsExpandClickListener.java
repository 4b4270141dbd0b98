package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileGPDetailsActivity;

/**
 * Expands the GP details section. GpDetailsCollapseClickListener does the reverse by passing
 * false.
 */
public final class GpDetailsExpandClickListener implements android.view.View.OnClickListener {

  public final ProfileGPDetailsActivity gpDetailsActivity;

  @Override
  public final void onClick(View it) {
    this.gpDetailsActivity.setDetailsExpanded(true);
  }

  public GpDetailsExpandClickListener(ProfileGPDetailsActivity activity) {
    this.gpDetailsActivity = activity;
  }
}
