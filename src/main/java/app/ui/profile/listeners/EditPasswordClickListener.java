/*
 * Starts the password editing activity from the profile fragment for a result, using request code
 * 105, so the outcome comes back under that code.
 */
package app.ui.profile.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syrolio.activities.profile.ProfileEditPasswordActivity;
import com.syrolio.fragments.menu.ProfileFragment;

public final class EditPasswordClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment profileFragment = this.fragment;
        FragmentActivity activity = profileFragment.getActivity();
        // Calling startActivityForResult on the fragment rather than on the activity routes the
        // result to the fragment's onActivityResult.
        profileFragment.startActivityForResult(new Intent(activity, ProfileEditPasswordActivity.class), 105);
    }

    public EditPasswordClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
