/*
 * Opens the complete-profile flow for the status this listener was created with. The fragment's
 * context is cast to Activity, so a non-Activity context fails with ClassCastException on click.
 */
package app.getstarted;

import android.app.Activity;
import android.view.View;

import com.syrolio.fragments.getstarted.GetStartedFragment;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

import app.lifecycle.NavigationKt;

public final class ProfileStatusClickListener implements View.OnClickListener {
    public final GetStartedFragment fragment;

    /**
     * Fixed at construction; a newer status only reaches the click if a new listener is installed.
     */
    public final DcaProfileCompletionStatus profileStatus;

    public ProfileStatusClickListener(GetStartedFragment fragment, DcaProfileCompletionStatus profileStatus) {
        this.fragment = fragment;

        this.profileStatus = profileStatus;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GetStartedFragment getStartedFragment = fragment;
        DcaProfileCompletionStatus status = profileStatus;
        NavigationKt.openCompleteProfile((Activity) getStartedFragment.context, getStartedFragment, status);
    }
}
