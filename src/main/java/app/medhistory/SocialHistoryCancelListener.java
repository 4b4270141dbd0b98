/*
 * Click handler that closes the social history item picker by finishing it without setting a
 * result, so the caller receives Android's default cancelled result.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.SelectSocialHistoryItemsActivity;

public final class SocialHistoryCancelListener implements View.OnClickListener {
    public final SelectSocialHistoryItemsActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public SocialHistoryCancelListener(SelectSocialHistoryItemsActivity activity) {
        this.activity = activity;
    }
}
