package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.widgets.BindingViewHolder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Generic base implementation of an adapter for
 * showing a list of items
 */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Replaced in place rather than reassigned, so subclasses and casts always read the same list
     * instance.
     */
    public List<T> items = new ArrayList<>();
    /**
     * A publish subject, so subscribers only receive clicks emitted after they subscribe.
     */
    public final Subject<T> itemClicks = PublishSubject.create();

    /**
     * Replaces all displayed items with the specified collection
     * and notifies data change
     */
    public void replaceItems(Collection<T> items) {
        // Cleared before copying, so passing this adapter's own items list as the argument leaves
        // the adapter empty.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createItemView(parent, viewType);
        return new BindingViewHolder<>(view);
    }

    /**
     * Must be implemented by down-stream classes that controls how items
     * are being initialised
     */
    public abstract View createItemView(ViewGroup parent, int viewType);
}
