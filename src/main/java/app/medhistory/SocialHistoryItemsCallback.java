/*
 * Builds the social history option list once all options arrive. The activity's historyType picks
 * the title and which option list to use; the options are sorted, turned into NamedEntry rows, the
 * row matching the saved historyOption is enabled, and the list view, item listener and cancel and
 * done buttons are wired. Errors go through the SingleViewObserver base with the given error view.
 */
package app.medhistory;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.syrolio.activities.medhistory.SelectSocialHistoryItemsActivity;
import com.syrolio.webservice.entities.DcaAllSocialHistoryOptions;
import com.syrolio.webservice.entities.DcaSocialHistoryOption;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.medhistory.sections.NamedEntry;
import app.network.rx.SingleViewObserver;
import app.ui.adapters.SocialHistoryAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class SocialHistoryItemsCallback extends SingleViewObserver {

    public final SelectSocialHistoryItemsActivity activity;

    public final TextView view;

    /**
     * errorView goes to the base observer; view is the title text set from the history type.
     */
    public SocialHistoryItemsCallback(
        SelectSocialHistoryItemsActivity activity,
        ErrorHandlingView errorView,
        TextView view
    ) {
        super(errorView);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onValue(Object value) {

        DcaAllSocialHistoryOptions allOptions = (DcaAllSocialHistoryOptions) value;

        // Ordinal 0 is smoking and 1 is alcohol; any other value sets no title and leaves
        // activity.options as it was.
        switch (activity.historyType.ordinal()) {
            case 0:
                // smoking
                view.setText(R.string.social_history_smoking_title);
                activity.options = allOptions.getSmokingOptions();
                break;
            case 1:
                // alcohol
                view.setText(R.string.social_history_alcohol_title);
                activity.options = allOptions.getDrinkingOptions();
                break;
        }

        // With no option list set, nothing below runs: the list view is not shown and neither
        // button gets a listener.
        if (activity.options != null) {

            Collections.sort(activity.options, SocialHistoryOptionComparator.INSTANCE);

            activity.items = new ArrayList<>();

            for (DcaSocialHistoryOption item : activity.options) {
                activity.items.add(new NamedEntry(item.getValue(), item.getId(), item.getOrder()));
            }

            ListView listView = activity.findViewById(R.id.social_history_items_list_view);
            listView.setVisibility(View.VISIBLE);

            // Matching is by exact name, and every entry equal to the saved option is enabled, so
            // repeated names are all enabled.
            if (NavigationKt.isNotNullOrEmpty(activity.historyOption)) {
                for (NamedEntry item : activity.items) {
                    if (item.name.equals(activity.historyOption)) {
                        item.enabled = true;
                    }
                }
            }

            final SocialHistoryAdapter adapter = new SocialHistoryAdapter(
                activity,
                activity.items
            );
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new SocialHistoryItemClickListener(activity, adapter));

            Button cancelButton = activity.findViewById(R.id.cancel_button);
            cancelButton.setOnClickListener(new SocialHistoryCancelListener(activity));

            // The done button is kept on the activity, unlike the cancel button, which is only a
            // local.
            activity.doneButton = activity.findViewById(R.id.done_button);
            activity.doneButton.setOnClickListener(new SocialHistoryConfirmListener(activity));
        }
    }
}
