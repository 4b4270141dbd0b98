/*
 * Moves the complete-profile flow forward by asking the fragment shown in content_layout to
 * dismiss itself through DismissListener.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.messaging.DismissListener;
import com.syrolio.activities.profile.CompleteProfileActivity;
import com.perkbox.medical.R;

public final class CompleteProfileNextListener implements View.OnClickListener {

    public final CompleteProfileActivity activity;

    public CompleteProfileNextListener(CompleteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // Nothing happens when no fragment is there or it is hidden. A visible fragment that is
        // not a DismissListener throws ClassCastException.
        if (fragment != null && fragment.isVisible()) {
            ((DismissListener) fragment).onDismiss();
        }
    }
}
