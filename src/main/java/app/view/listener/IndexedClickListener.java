package app.view.listener;

import android.view.View;

/**
 * Click listener that forwards a fixed position together with the clicked view
 * to a callback
 */
public final class IndexedClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public final ItemClickCallback callback;
    /**
     * Set once at construction, so a moved item keeps reporting its old index until a new listener
     * is made.
     */
    public final int position;

    public IndexedClickListener(ItemClickCallback callback, int index) {
        this.callback = callback;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
