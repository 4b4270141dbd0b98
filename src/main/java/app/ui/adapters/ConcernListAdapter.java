/*
 * Binds a list of health concern holders to concern item views in a RecyclerView. createItemView
 * builds each row view in code, and onBindViewHolder fills it with the concern's name and
 * selection state and attaches a click listener that carries this adapter, the position and the
 * item.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.medhistory.concern.HealthConcernHolder;
import app.widgets.BindingViewHolder;
import app.book.steps.ConcernItemView;
import app.book.steps.HealthConcernItemView;

public class ConcernListAdapter extends ItemListAdapter<HealthConcernHolder> {

    public Callback listener;

    public interface Callback {
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType){

        Context c = parent.getContext();

        HealthConcernItemView itemView = new HealthConcernItemView(c);

        // The view is constructed directly rather than inflated, so Android never calls
        // onFinishInflate on it; calling it here makes that setup run.
        itemView.onFinishInflate();

        return itemView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        BindingViewHolder h = (BindingViewHolder) viewHolder;

        HealthConcernHolder item = (HealthConcernHolder) items.get(i);

        // The cast requires every holder's view to be a ConcernItemView.
        ConcernItemView v = (ConcernItemView) h.view;
        // A null item leaves the recycled view showing the name, selection and listener of
        // whatever it was last bound to.
        if(item != null){

            // The name is set only when both the concern and its name are present; otherwise it is cleared.
            if(item.healthConcern != null && item.healthConcern.getName() != null){

                v.setConcernNameText(item.healthConcern.getName());
            } else {
                v.setConcernNameText("");
            }

            v.setConcernSelected(item.selected);

            // A new listener is set on each bind so a click reports this bind's position and item,
            // not those from an earlier use of the recycled view.
            v.setOnClickListener(new FilterToggleClickListener(this, i, item));
        }
    }
}
