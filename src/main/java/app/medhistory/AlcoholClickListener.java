/*
 * Handles a click on the social history screen by opening the alcohol entry through the shared
 * navigation helper, passing along the activity's current drinking value.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.SocialHistoryActivity;

import app.appointment.model.LifestyleFactor;
import app.lifecycle.NavigationKt;

public final class AlcoholClickListener implements View.OnClickListener {
    public final SocialHistoryActivity activity;

    @Override
    public final void onClick(View it) {
        NavigationKt.openSocialHistory(this.activity, LifestyleFactor.Alcohol, this.activity.drinkingValue);
    }

    public AlcoholClickListener(SocialHistoryActivity activity) {
        this.activity = activity;
    }
}
