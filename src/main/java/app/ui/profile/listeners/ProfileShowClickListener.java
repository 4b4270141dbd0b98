/*
 * Passes the fragment's context field and the fragment itself to NavigationKt.openManageAccount.
 * The fragment is first widened to BaseFragment, so the context read here is the field declared
 * there.
 */
package app.ui.profile.listeners;

import android.view.View;

import com.syrolio.fragments.menu.ProfileFragment;

import app.lifecycle.NavigationKt;
import app.loader.BaseFragment;

public final class ProfileShowClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        NavigationKt.openManageAccount(baseFragment.context, baseFragment);
    }

    public ProfileShowClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
