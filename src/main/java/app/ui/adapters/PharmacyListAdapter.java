/*
 * RecyclerView adapter for pharmacies, with one BaseCheckableItemView per row. Binding sets the
 * electronic-prescription and closest-to-user markers, the combined name, address and postcode
 * line, and the checked state. selectedPosition holds the one checked row, or -1 for none, and is
 * also updated during binding when a pharmacy reports it was chosen before.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.views.appointment.BaseCheckableItemView;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.perkbox.medical.R;

import app.widgets.BindingViewHolder;

public class PharmacyListAdapter
extends ItemListAdapter<DcaPharmacy> {
    public boolean selectable;
    public int selectedPosition = -1;

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        return new BaseCheckableItemView(viewGroup.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseCheckableItemView itemView = (BaseCheckableItemView) ((BindingViewHolder) holder).view;
        // When selectable is true, the row is disabled, its tick is made invisible and it gets no
        // click listener; otherwise taps go to SelectItemListener.
        if (this.selectable) {
            itemView.setEnabled(false);
            itemView.setTickButtonVisibility(4);
        } else {
            itemView.setOnClickListener(new SelectItemListener(this, position));
        }
        DcaPharmacy pharmacy = this.items.get(position);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden marker takes no space.
        if (pharmacy.acceptsElectronicPrescriptions()) {
            itemView.bottomTextView.setVisibility(0);
        } else {
            itemView.bottomTextView.setVisibility(8);
        }
        if (pharmacy.isClosestToUser()) {
            itemView.topTextView.setVisibility(0);
            itemView.pharmacyLayout.setBackground(itemView.getContext().getDrawable(R.color.colorWhiteTapped));
        } else {
            itemView.topTextView.setVisibility(8);
            itemView.pharmacyLayout.setBackground(null);
        }
        // Fields are joined with a comma and a space; a null field prints as null.
        itemView.middleTextView.setText(String.format("%s, %s, %s", pharmacy.getTradingName(), pharmacy.getAddress(),
                pharmacy.getPostcode()));
        // Binding a previously chosen pharmacy moves the selection to its row, so the check
        // follows that flag whenever the row is bound.
        if (this.items.get(position).isPreviousSelected()) {
            this.selectedPosition = position;
        }
        itemView.setChecked(this.selectedPosition == position);
    }
}
