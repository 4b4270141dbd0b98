/*
 * Handles a tap in the social history options list as a single selection. It stores the tapped
 * position on the activity, clears every option's enabled flag and sets it only on the tapped one,
 * then refreshes the adapter and shows the done button. The confirm listener later reads these
 * enabled flags to choose the result.
 */
package app.medhistory;

import android.view.View;
import android.widget.AdapterView;

import com.syrolio.activities.medhistory.SelectSocialHistoryItemsActivity;
import app.medhistory.sections.NamedEntry;

import app.ui.adapters.SocialHistoryAdapter;

public final class SocialHistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectSocialHistoryItemsActivity activity;

    public final SocialHistoryAdapter adapter;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        SelectSocialHistoryItemsActivity activity = this.activity;
        SocialHistoryAdapter anAdapter = this.adapter;
        NamedEntry option;
        if (activity.selectedIndex != -1) {
            option = (NamedEntry) activity.items.get(activity.selectedIndex);
            option.enabled = false;
        }

        activity.selectedIndex = position;
        int i = 0;
        int n = parent.getCount();

        // Resetting every flag up to the view's count leaves at most one option enabled, and the
        // items list must have at least that many entries.
        for (i = 0; i < n; ++i) {
            option = (NamedEntry) activity.items.get(i);
            option.enabled = false;
        }

        option = (NamedEntry) activity.items.get(position);
        option.enabled = true;
        anAdapter.notifyDataSetChanged();
        activity.doneButton.setVisibility(View.VISIBLE);
    }

    public SocialHistoryItemClickListener(SelectSocialHistoryItemsActivity activity, SocialHistoryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
