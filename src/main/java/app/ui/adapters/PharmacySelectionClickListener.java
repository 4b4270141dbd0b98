/*
 * Click handler for a CancellationReasonAdapter row: it stores the row's index as the selection,
 * emits that item on itemClicks and redraws all rows so the check moves.
 */
package app.ui.adapters;

import android.view.View;

public final class PharmacySelectionClickListener
implements View.OnClickListener {
    public final CancellationReasonAdapter host;
    public final int position;

    public PharmacySelectionClickListener(CancellationReasonAdapter cancellationReasonAdapter, int position) {
        this.host = cancellationReasonAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CancellationReasonAdapter host = this.host;
        int n = host.selectedPosition = this.position;
        host.itemClicks.onNext(host.items.get(n));
        host.notifyDataSetChanged();
    }
}
