/*
 * Shows cancellation reasons as checkable rows with a single selection tracked by
 * selectedPosition. Each bind attaches a click listener built from this adapter and the row's
 * position, and checks only the row whose position matches.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.views.appointment.BaseCheckableItemView;
import com.syrolio.webservice.entities.DcaCancellationReason;

import app.widgets.BindingViewHolder;

public class CancellationReasonAdapter extends ItemListAdapter<DcaCancellationReason> {

    /**
     * -1 means nothing is selected; it never equals a bound position, so no row is checked.
     */
    public int selectedPosition = -1;

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return new BaseCheckableItemView(parent.getContext());
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        BaseCheckableItemView view = (BaseCheckableItemView) ((BindingViewHolder) holder).view;
        view.setOnClickListener(new PharmacySelectionClickListener(this, i));
        DcaCancellationReason item = items.get(i);
        view.middleTextView.setText(item.getText());
        view.setChecked(selectedPosition == i);
    }

}
