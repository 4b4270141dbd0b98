/*
 * Click handler on a prescription row. For a label that passes NavigationKt.isNotNullOrEmpty, it
 * hides the row's download button and description, then publishes a LabelHolder with that label
 * through the adapter's navigator.
 */
package app.ui.adapters;

import android.view.View;

import java.util.Objects;

import app.lifecycle.NavigationKt;

public final class TagRemoveListener implements View.OnClickListener {
    public final PrescriptionListAdapter.PrescriptionViewHolder holder;
    public final String label;

    public TagRemoveListener(PrescriptionListAdapter.PrescriptionViewHolder prescriptionViewHolder, String label) {
        this.holder = prescriptionViewHolder;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        PrescriptionListAdapter.PrescriptionViewHolder prescriptionViewHolder = this.holder;
        // Throws NullPointerException when no holder was given, before the label is checked.
        Objects.requireNonNull(prescriptionViewHolder);
        if (NavigationKt.isNotNullOrEmpty(this.label)) {
            // Both go View.GONE, so they also stop taking up layout space.
            prescriptionViewHolder.downloadButton.setVisibility(View.GONE);
            prescriptionViewHolder.descriptionText.setVisibility(View.GONE);
            // Publishing happens only after the views are hidden; a label the check rejects
            // changes nothing.
            prescriptionViewHolder.adapter.navigator.publish(new PrescriptionListAdapter.LabelHolder(this.label));
        }
    }
}
