/*
 * ListView adapter for medical history search results. Each row shows the item's name and an icon,
 * enabled or greyed out according to the item's visible flag. Rows are recycled: a new row is
 * inflated once and its views are cached in a SearchItemViewHolder tag that later calls reuse. The
 * list passed in is kept as the same reference, so changes to it show once the adapter is
 * notified.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.medhistory.sections.SelectableHistoryItem;

import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.perkbox.medical.R;

import java.util.ArrayList;

public class MedicalHistorySearchAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<SelectableHistoryItem> items;

    public MedicalHistorySearchAdapter(Context context, ArrayList<SelectableHistoryItem> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        SelectableHistoryItem selectableItem = this.items.get(position);
        DcaMedicalHistoryItem historyItem = selectableItem.historyItem;
        SearchItemViewHolder searchItemViewHolder;
        View itemView;
        // A null convertView gets a fresh row whose child lookups are cached in its tag; a
        // recycled row must carry a SearchItemViewHolder tag or the cast fails.
        if (view == null) {
            searchItemViewHolder = new SearchItemViewHolder();
            itemView = layoutInflater.inflate(R.layout.list_item_med_history_search_item, viewGroup, false);
            searchItemViewHolder.nameView = (TextView) itemView.findViewById(R.id.name_text_view);
            searchItemViewHolder.iconView = (ImageView) itemView.findViewById(R.id.icon_img_view);
            itemView.setTag(searchItemViewHolder);
        } else {
            searchItemViewHolder = (SearchItemViewHolder) view.getTag();
            itemView = view;
        }
        // A missing history item shows an empty name rather than the recycled row's old text.
        if (historyItem != null) {
            searchItemViewHolder.nameView.setText(historyItem.getName());
        } else {
            searchItemViewHolder.nameView.setText("");
        }
        // Both branches set the enabled state because a recycled row keeps whatever the previous
        // item left; visible rows are also deselected.
        if (!selectableItem.visible) {
            searchItemViewHolder.nameView.setEnabled(false);
            searchItemViewHolder.iconView.setEnabled(false);
        } else {
            searchItemViewHolder.nameView.setEnabled(true);
            searchItemViewHolder.nameView.setSelected(false);
            searchItemViewHolder.iconView.setEnabled(true);
            searchItemViewHolder.iconView.setSelected(false);
        }
        return itemView;
    }

    /**
     * Caches the two child views so recycled rows skip findViewById.
     */
    public static class SearchItemViewHolder {
        public TextView nameView;
        public ImageView iconView;
    }
}
