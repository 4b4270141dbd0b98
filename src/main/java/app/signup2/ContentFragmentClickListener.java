/*
 * Click listener that finds the fragment shown in the activity's content layout and, when it is
 * visible, tells it to dismiss.
 */
package app.signup2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.perkbox.medical.R;

import app.messaging.DismissListener;

public final class ContentFragmentClickListener implements View.OnClickListener {

    public final ProfileCompletionActivity activity;

    public ContentFragmentClickListener(ProfileCompletionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Null when nothing is in content_layout; a visible fragment that does not implement
        // DismissListener makes the cast throw ClassCastException.
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // Forwards the click to the content fragment currently shown
        if (fragment != null && fragment.isVisible()) {
            ((DismissListener) fragment).onDismiss();
        }
    }
}
