/*
 * Click listener that leaves profile completion by restarting the main activity, the same action
 * as the activity's back button.
 */
package app.signup2;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class ExitClickListener implements View.OnClickListener {

    public final ProfileCompletionActivity activity;
    
    public ExitClickListener(ProfileCompletionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProfileCompletionActivity activity = this.activity;
        NavigationKt.restartMainActivity(activity, null);
    }
}
