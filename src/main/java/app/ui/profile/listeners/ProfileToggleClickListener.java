/*
 * Calls NavigationKt.openProfileInfo with the fragment's activity and the fixed flags true and
 * false on every click; the clicked view is not read.
 */
package app.ui.profile.listeners;

import android.view.View;

import com.syrolio.fragments.menu.ProfileFragment;

import app.lifecycle.NavigationKt;

public final class ProfileToggleClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        NavigationKt.openProfileInfo(this.fragment.getActivity(), true, false);
    }

    public ProfileToggleClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
