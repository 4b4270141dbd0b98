package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileGPDetailsActivity;

/**
 * Collapses the GP details section. GpDetailsExpandClickListener does the reverse by passing true.
 */
public final class GpDetailsCollapseClickListener implements android.view.View.OnClickListener {

  public final ProfileGPDetailsActivity gpDetailsActivity;

  @Override
  public final void onClick(View it) {
    this.gpDetailsActivity.setDetailsExpanded(false);
  }

  public GpDetailsCollapseClickListener(ProfileGPDetailsActivity activity) {
    this.gpDetailsActivity = activity;
  }
}
