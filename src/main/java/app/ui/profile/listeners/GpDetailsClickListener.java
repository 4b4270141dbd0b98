/*
 * Starts ProfileGPDetailsActivity from the profile fragment's host activity, without asking for a
 * result, so nothing is returned to the fragment.
 */
package app.ui.profile.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.profile.ProfileGPDetailsActivity;
import com.syrolio.fragments.menu.ProfileFragment;

public final class GpDetailsClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        // getActivity is used with no null check, so the fragment must be attached when the click
        // arrives.
        Context activity = this.fragment.getActivity();
        activity.startActivity(new Intent(activity, ProfileGPDetailsActivity.class));
    }

    public GpDetailsClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
