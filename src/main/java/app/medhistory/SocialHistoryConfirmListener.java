/*
 * Click handler that confirms the social history choice. It finds the first item whose enabled
 * flag is set and, if there is one, returns that index and the activity's history type to the
 * caller with result -1 before finishing.
 */
package app.medhistory;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.medhistory.SelectSocialHistoryItemsActivity;
import app.medhistory.sections.NamedEntry;

public final class SocialHistoryConfirmListener implements View.OnClickListener {
    public final SelectSocialHistoryItemsActivity activity;

    @Override
    public final void onClick(View it) {
        int selectedItem = -1;
        if (this.activity.items != null) {
            int i = 0;

            for (int j = this.activity.items.size(); i < j; ++i) {
                NamedEntry item = (NamedEntry) this.activity.items.get(i);
                if (item.enabled) {
                    selectedItem = i;
                    break;
                }
            }
        }

        // With no enabled item or a null list, the click does nothing and the picker stays open.
        if (selectedItem != -1) {
            Intent intent = new Intent();
            intent.putExtra("socialHistoryItemIndex", selectedItem);
            intent.putExtra("socialHistoryType", this.activity.historyType);
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }

    }

    public SocialHistoryConfirmListener(SelectSocialHistoryItemsActivity activity) {
        this.activity = activity;
    }
}
