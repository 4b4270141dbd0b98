/*
 * ListView adapter for practices a user can pick. Each row shows the practice label and a tick
 * button: a selected practice gets the affirmative colour and a checked tick, and any other gets
 * the dark default colour and an unchecked tick. Views are recycled through a PracticeViewHolder
 * kept in the row tag, and the list passed in is the one read on every call.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.medhistory.selection.SelectionState;

import com.perkbox.medical.R;

import java.util.ArrayList;

public class PracticeListAdapter
extends BaseAdapter {
    public Context context;
    public ArrayList<SelectionState> practices;

    public PracticeListAdapter(Context context, ArrayList<SelectionState> arrayList) {
        this.context = context;
        this.practices = arrayList;
    }

    @Override
    public int getCount() {
        return this.practices.size();
    }

    @Override
    public Object getItem(int position) {
        return this.practices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PracticeViewHolder practiceViewHolder;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        // Only a new row is inflated and has its children looked up; a recycled one must carry a
        // PracticeViewHolder tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_item_nhs_practice, viewGroup, false);
            practiceViewHolder = new PracticeViewHolder();
            practiceViewHolder.nameView = (TextView) view.findViewById(R.id.nhs_gp__text_view);
            practiceViewHolder.tickButton = (ToggleButton) view.findViewById(R.id.tick_button);
            view.setTag(practiceViewHolder);
        } else {
            practiceViewHolder = (PracticeViewHolder) view.getTag();
        }
        SelectionState practice = this.practices.get(position);
        practiceViewHolder.nameView.setText(practice.label);
        // Colour and tick are set in each branch, since a recycled row keeps the state of the
        // practice it showed before.
        if (practice.selected) {
            practiceViewHolder.nameView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.colorAffirmative));
            practiceViewHolder.tickButton.setChecked(true);
        } else {
            practiceViewHolder.nameView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.colorLightBlack));
            practiceViewHolder.tickButton.setChecked(false);
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Math.max keeps the count at least 1: an empty list gives 1, and five practices give 5.
        return Math.max(1, this.practices.size());
    }

    public static class PracticeViewHolder {
        public TextView nameView;
        public ToggleButton tickButton;
    }
}
