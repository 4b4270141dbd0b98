/*
 * RecyclerView adapter that shows each NameValue as a row with a title and a message. The context
 * field must be set before the first row is created, as ContextTextPairAdapter does.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.specialist.review.NameValue;
import app.widgets.BindingViewHolder;
import app.appointment.details.view.AddendumBaseView;
import app.appointment.details.view.NotesAddendumItemView;

public class TextPairAdapter
extends ItemListAdapter<NameValue> {
    public Context context;

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        Context context = this.context;
        NotesAddendumItemView itemView = new NotesAddendumItemView(context);
        // A view built in code gets no framework onFinishInflate call, so it is made here before
        // the view is handed out.
        itemView.onFinishInflate();
        return itemView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AddendumBaseView addendumView = (AddendumBaseView) ((BindingViewHolder) viewHolder).view;
        NameValue nameValue = this.items.get(position);
        // The row view must be an AddendumBaseView; name fills the title and value fills the
        // message.
        addendumView.titleView.setText(nameValue.name);
        addendumView.messageView.setText(nameValue.value);
    }
}
