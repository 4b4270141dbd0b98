/*
 * Click handler that slides an alcohol guidelines fragment up over the social history screen,
 * replacing the contents of its entry container and adding the change to the back stack.
 */
package app.medhistory;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syrolio.activities.medhistory.SocialHistoryActivity;
import com.perkbox.medical.R;

import app.tormevex.AlcoholGuidelinesFragment;

public final class EnterSocialHistoryClickListener implements View.OnClickListener {
    public final SocialHistoryActivity activity;

    @Override
    public final void onClick(View it) {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        AlcoholGuidelinesFragment fragment = new AlcoholGuidelinesFragment();
        // Nothing is committed once the activity is finishing, and the fragment built above is
        // then simply discarded.
        if (!this.activity.isFinishing()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.stay, R.anim.slide_up, R.anim.slide_down);
            transaction.replace(R.id.enter_social_history_layout, fragment, null);
            // The back stack entry lets Back pop the fragment, which plays the slide-down pop
            // animation set above.
            transaction.addToBackStack(null);
            transaction.commit();
        }

    }

    public EnterSocialHistoryClickListener(SocialHistoryActivity activity) {
        this.activity = activity;
    }
}
