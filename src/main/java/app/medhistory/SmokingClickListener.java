/*
 * Handles a click on the social history screen by opening the smoking entry through the shared
 * navigation helper, passing along the activity's current smoking value.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.SocialHistoryActivity;

import app.appointment.model.LifestyleFactor;
import app.lifecycle.NavigationKt;

public final class SmokingClickListener implements View.OnClickListener {
    public final SocialHistoryActivity activity;

    @Override
    public final void onClick(View it) {
        NavigationKt.openSocialHistory(this.activity, LifestyleFactor.Smoking, this.activity.smokingValue);
    }

    public SmokingClickListener(SocialHistoryActivity activity) {
        this.activity = activity;
    }
}
