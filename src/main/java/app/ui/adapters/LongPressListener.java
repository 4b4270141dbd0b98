/*
 * Long-press handler for a prescription section header. It clears the header's info button state,
 * then calls NavigationKt.openHowItWorks with the stored context.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.lifecycle.NavigationKt;

public final class LongPressListener implements View.OnLongClickListener {
    public final PrescriptionListAdapter.SectionHeaderViewHolder holder;
    public final Context context;

    public LongPressListener(PrescriptionListAdapter.SectionHeaderViewHolder sectionHeaderViewHolder, Context context) {
        this.holder = sectionHeaderViewHolder;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        PrescriptionListAdapter.SectionHeaderViewHolder sectionHeaderViewHolder = this.holder;
        Context context = this.context;
        // Selected and pressed are cleared first, so the info button is not left drawn in its
        // pressed look once navigation starts.
        sectionHeaderViewHolder.infoButton.setSelected(false);
        sectionHeaderViewHolder.infoButton.setPressed(false);
        NavigationKt.openHowItWorks(context, 2);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click to the view.
        return true;
    }
}
