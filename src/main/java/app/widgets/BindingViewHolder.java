/*
 * A RecyclerView holder that keeps its item view under its concrete type V, so callers need not
 * cast itemView.
 */
package app.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<V extends View> extends RecyclerView.ViewHolder {

    public V view;

    public BindingViewHolder(V view) {
        super(view);
        this.view = view;
    }

}
