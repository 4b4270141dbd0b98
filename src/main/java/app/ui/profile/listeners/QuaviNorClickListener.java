/*
 * Launches QuaviNorActivity through ActivityLauncher, using the context field the profile fragment
 * exposes, on every click; the clicked view is ignored.
 */
package app.ui.profile.listeners;

import android.view.View;

import com.syrolio.activities.profile.QuaviNorActivity;
import com.syrolio.fragments.menu.ProfileFragment;

import app.common.util.helpers.ActivityLauncher;

public final class QuaviNorClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        ActivityLauncher.launch(this.fragment.context, QuaviNorActivity.class);
    }

    public QuaviNorClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
