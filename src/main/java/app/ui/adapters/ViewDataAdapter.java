/*
 * RecyclerView adapter that shows each InfoItemModel in an InfoItemView. It builds a fresh view
 * for each holder and pushes the model into it on bind.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.widgets.BindingViewHolder;
import app.widgets.InfoItemView;
import g.a.patientmodels.InfoItemModel;

public class ViewDataAdapter extends ItemListAdapter<InfoItemModel> {
    @Override
    public View createItemView(ViewGroup viewGroup, int i) {
        return new InfoItemView(viewGroup.getContext());
    }

    /**
     * The casts assume the holder is a BindingViewHolder wrapping the InfoItemView made by
     * createItemView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((InfoItemView) ((BindingViewHolder) viewHolder).view).setViewData(this.items.get(i));
    }
}
