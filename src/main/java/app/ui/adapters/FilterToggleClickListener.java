/*
 * Makes the clicked concern the only selected one, both in the adapter's list and in the search
 * screen's own list of concerns. The adapter list is cleared and then marked by index, the
 * screen's list is cleared and then marked by matching the health concern id, and finally the
 * screen's continue button is shown.
 */
package app.ui.adapters;

import android.view.View;

import app.booking.HealthConcernSearchActivity;
import app.medhistory.concern.HealthConcernHolder;

import java.util.Iterator;

public final class FilterToggleClickListener
implements View.OnClickListener {
    public final ConcernListAdapter adapter;
    public final HealthConcernHolder item;
    public final int position;

    public FilterToggleClickListener(ConcernListAdapter concernListAdapter, int position, HealthConcernHolder healthConcernHolder) {
        this.adapter = concernListAdapter;
        this.position = position;
        this.item = healthConcernHolder;
    }

    @Override
    public final void onClick(View view) {
        ConcernListAdapter adapter = this.adapter;
        int position = this.position;
        HealthConcernHolder item = this.item;
        // Clearing every flag first keeps the selection single, so exactly one adapter row ends up
        // selected.
        Iterator<HealthConcernHolder> iterator = adapter.items.iterator();
        while (iterator.hasNext()) {
            iterator.next().selected = false;
        }
        adapter.notifyDataSetChanged();
        adapter.items.get(position).selected = true;
        adapter.notifyDataSetChanged();
        // Without a listener only the adapter list changes; with one, it must be a
        // HealthConcernSearchActivity.ConcernListener or the cast throws.
        ConcernListAdapter.Callback listener = adapter.listener;
        if (listener != null) {
            HealthConcernSearchActivity.ConcernListener concernListener = (HealthConcernSearchActivity.ConcernListener) listener;
            Iterator<HealthConcernHolder> ownerIterator = concernListener.owner.concerns.iterator();
            while (ownerIterator.hasNext()) {
                ownerIterator.next().selected = false;
            }
            // Matching by id marks every concern sharing the clicked id; for example, two entries
            // with id 7 both become selected.
            for (HealthConcernHolder concern : concernListener.owner.concerns) {
                if (concern.healthConcern.getId().equals(item.healthConcern.getId())) {
                    concern.selected = true;
                }
            }
            // The owner's continue button is shown once a concern is chosen.
            concernListener.owner.continueButton.setVisibility(View.VISIBLE);
        }
    }
}
