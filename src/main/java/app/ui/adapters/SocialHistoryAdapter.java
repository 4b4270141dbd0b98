/*
 * ListView adapter for social history entries. Each row shows an entry's name and a tick button:
 * checked with the secondary text color when the entry is enabled, and unchecked with light black
 * text otherwise. Rows are reused through the view holder kept in the view's tag, so inflation and
 * view lookups happen only for new rows.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.perkbox.medical.R;

import app.medhistory.sections.NamedEntry;

import java.util.List;

public class SocialHistoryAdapter extends BaseAdapter {

    public Context context;
    public List<NamedEntry> items;

    public SocialHistoryAdapter(Context context, List<NamedEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an entry's id changes when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View child, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (child == null) {
            // Inflating against the parent gives correct layout params without attaching the row;
            // the list attaches the returned view itself.
            child = layoutInflater.inflate(R.layout.list_item_social_history_item, parent, false);
            holder = new ViewHolder();
            holder.text = (TextView) child.findViewById(R.id.social_history_item_text_view);
            holder.tickButton = (ToggleButton) child.findViewById(R.id.tick_button);
            child.setTag(holder);
        } else {
            // A reused row already carries the holder set in its tag when it was created.
            holder = (ViewHolder) child.getTag();
        }


        NamedEntry m = (NamedEntry) items.get(position);

        holder.text.setText(m.name);
        // Both branches set the color and checked state, since a reused row may still show another
        // entry's state.
        if (m.enabled) {
            holder.text.setTextColor(ContextCompat.getColor(this.context, R.color.colorSecondary));
            holder.tickButton.setChecked(true);

        } else {
            holder.text.setTextColor(ContextCompat.getColor(this.context, R.color.colorLightBlack));
            holder.tickButton.setChecked(false);
        }

        return child;

    }

    public static class ViewHolder {
        public TextView text;
        public ToggleButton tickButton;
    }
}
