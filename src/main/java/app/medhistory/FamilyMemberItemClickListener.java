/*
 * Handles a tap in the family member list as a single selection. It records the tapped position on
 * the activity, sets the hidden flag only on that item, refreshes the adapter so the rows redraw,
 * and reveals the done button for confirming.
 */
package app.medhistory;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.syrolio.activities.medhistory.SelectFamilyMemberActivity;

import app.medhistory.sections.LabelledItem;
import app.ui.adapters.FamilyMemberListAdapter;

import java.util.ArrayList;

public final class FamilyMemberItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectFamilyMemberActivity activity;

    public final ArrayList items;

    public final FamilyMemberListAdapter adapter;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        SelectFamilyMemberActivity activity = this.activity;
        ArrayList list = this.items;
        BaseAdapter anAdapter = this.adapter;
        LabelledItem object;
        if (activity.selectedMemberIndex != -1) {
            object = (LabelledItem) list.get(activity.selectedMemberIndex);
            object.hidden = false;
        }

        activity.selectedMemberIndex = position;
        int i = 0;
        int n = parent.getCount();

        // The loop bound is the view's count, so the list must hold at least that many items.
        // Every flag is reset before the tapped one is set; for example, tapping position 2 after
        // position 0 leaves only item 2 flagged.
        for (i = 0; i < n; ++i) {
            object = (LabelledItem) list.get(i);
            object.hidden = false;
        }

        object = (LabelledItem) list.get(position);
        object.hidden = true;
        anAdapter.notifyDataSetChanged();
        activity.doneButton.setVisibility(View.VISIBLE);
    }

    public FamilyMemberItemClickListener(SelectFamilyMemberActivity activity, ArrayList items, FamilyMemberListAdapter adapter) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
    }
}
