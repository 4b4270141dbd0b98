/*
 * Makes a tapped row the only selected GP in the chooser and redraws the list. It also shows the
 * done button and sets the selected flag that the confirm step later scans for.
 */
package app.profile;

import android.view.View;
import android.widget.AdapterView;

import com.syrolio.activities.profile.ChooseNhsActivity;

public final class ChooseNhsItemClickListener implements AdapterView.OnItemClickListener {

    public final ChooseNhsActivity activity;

    public ChooseNhsItemClickListener(ChooseNhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> akView, View view, int position, long id) {
        ChooseNhsActivity activity = this.activity;
        // Only the tapped GP stays selected
        for (int i = 0; i < akView.getCount(); i++) {
            // The loop runs up to the adapter view's count, so addressItems must hold at least
            // that many entries.
            activity.addressItems.get(i).selected = false;
        }
        activity.addressItems.get(position).selected = true;
        // notifyDataSetChanged redraws the rows with the changed selected flags.
        activity.addressAdapter.notifyDataSetChanged();
        activity.doneButton.setVisibility(View.VISIBLE);
    }
}
