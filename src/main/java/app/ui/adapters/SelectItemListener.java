/*
 * Click handler that moves the pharmacy list's single selection to this row and publishes the
 * chosen item.
 */
package app.ui.adapters;

import android.view.View;

public final class SelectItemListener implements View.OnClickListener {

    public final PharmacyListAdapter adapter;
    public final int position;

    public SelectItemListener(PharmacyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onClick(View inputView) {
        // Example: with the selection at 2 and a tap on 5, item 2 gets previousSelected false,
        // selectedPosition becomes 5, item 5 is emitted, and then every row binds again.
        if (adapter.selectedPosition != -1) {//to unselect the previous selection
            adapter.items.get(adapter.selectedPosition).setPreviousSelected(false);

        }
        adapter.selectedPosition = position;
        adapter.itemClicks.onNext(adapter.items.get(position));
        adapter.notifyDataSetChanged();

    }
}
