/*
 * Lists labelled family members in a ListView, each row with the label text and a tick toggle.
 * getView reuses a recycled row or inflates a new one, keeping its views in a ViewHolder tag. It
 * then writes the label and uses the item's hidden flag to pick the text colour and whether the
 * toggle is checked.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.perkbox.medical.R;

import app.medhistory.sections.LabelledItem;

import java.util.ArrayList;

public class FamilyMemberListAdapter extends BaseAdapter {

    public Context context;

    public ArrayList<LabelledItem> members;

    public FamilyMemberListAdapter(
            Context context,
            ArrayList<LabelledItem> members) {

        this.context = context;

        this.members = members;
    }

    @Override
    public int getCount() {

        return members.size();
    }

    @Override
    public Object getItem(int position) {

        return members.get(position);
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public int getViewTypeCount() {

        // A single view type lets any recycled row serve any position.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = convertView;
        // Only a new row is inflated and tagged, so the getTag cast below always finds a
        // ViewHolder.
        if (view == null) {

            view = li.inflate(R.layout.list_item_family_member, parent, false);

            ViewHolder viewHolder = new ViewHolder();

            viewHolder.nameView = (TextView) view.findViewById(R.id.family_member_text_view);
            viewHolder.tickButton = (ToggleButton) view.findViewById(R.id.tick_btn);

            view.setTag(viewHolder);
        }

        final ViewHolder tag = (ViewHolder) view.getTag();

        LabelledItem item = members.get(position);

        tag.nameView.setText(item.label);

        // The tick and secondary colour follow the hidden flag rather than a selected flag. Both
        // branches set both values, so a recycled row loses its previous item's state.
        if(item.hidden){

            tag.nameView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorSecondary));
            tag.tickButton.setChecked(true);
        }
        else {

            tag.nameView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLightBlack));
            tag.tickButton.setChecked(false);
        }

        return view;
    }

    public static class ViewHolder {

        public TextView nameView;

        public ToggleButton tickButton;
    }
}
