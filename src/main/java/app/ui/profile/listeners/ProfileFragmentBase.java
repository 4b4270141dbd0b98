/*
 * Subclasses ProfileFragment, and its override of setupClickListeners only calls the inherited
 * version, so the behavior is unchanged.
 */
package app.ui.profile.listeners;

import com.syrolio.fragments.menu.ProfileFragment;

public class ProfileFragmentBase extends ProfileFragment {
    @Override
    public void setupClickListeners() {
        super.setupClickListeners();
    }
}
