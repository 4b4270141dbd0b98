/*
 * Runnable that, when run, asks the host listener's pager view to recompute its button states for
 * the captured adapter.
 */
package app.book.steps;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterRefreshRunnable implements Runnable {
    public final PagerScrollListener host;
    public final RecyclerView.Adapter adapter;

    @Override
    public final void run() {
        // host.pagerView is read when the runnable runs, not when it is built.
        host.pagerView.updateButtonStates(adapter);
    }

    public AdapterRefreshRunnable(PagerScrollListener host, RecyclerView.Adapter adapter) {
        this.host = host;
        this.adapter = adapter;
    }
}
