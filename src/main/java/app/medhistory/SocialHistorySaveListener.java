/*
 * Click handler that saves the social history form. It shows the loader, then rewrites the smoking
 * and drinking answers in the activity's update request from displayed option values to option
 * ids. Finally it sends the request through the history repository with a save callback bound to
 * the activity.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.SocialHistoryActivity;
import com.syrolio.webservice.entities.DcaSocialHistoryOption;
import com.syrolio.webservice.entities.DcaUpdateSocialHistory;

import java.util.List;

public final class SocialHistorySaveListener implements View.OnClickListener {
    public final SocialHistoryActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.loaderManager.show(this.activity);
        List<DcaSocialHistoryOption> options = this.activity.smokingOptions;
        DcaUpdateSocialHistory request = this.activity.updateRequest;
        // The selected display value is replaced by the id of the matching option
        if (request.getSmoking() != null && options != null) {
            // Every option is checked without stopping early. An answer that matches no option
            // value is sent unchanged.
            for (DcaSocialHistoryOption option : options) {
                if (request.getSmoking().equals(option.getValue())) {
                    request.setSmoking(option.getId());
                }
            }
        }

        options = this.activity.drinkingOptions;
        request = this.activity.updateRequest;
        // This is the same rewrite as for smoking. It is skipped when no drinking answer is set or
        // the drinking options have not been loaded.
        if (request.getDrinking() != null && options != null) {
            for (DcaSocialHistoryOption option : options) {
                if (request.getDrinking().equals(option.getValue())) {
                    request.setDrinking(option.getId());
                }
            }
        }

        this.activity.historyRepository.saveSocialHistory(this.activity.updateRequest, new SocialHistorySaveCallback(this.activity));
    }

    public SocialHistorySaveListener(SocialHistoryActivity activity) {
        this.activity = activity;
    }
}
