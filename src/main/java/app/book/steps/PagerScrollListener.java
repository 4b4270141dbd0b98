/*
 * Watches the slot pager's list and, each time scrolling comes to rest, posts an
 * AdapterRefreshRunnable to run 50 ms later.
 */
package app.book.steps;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

public class PagerScrollListener extends RecyclerView.OnScrollListener {
    public final SlotPagerView pagerView;
    public final RecyclerView.Adapter adapter;

    public PagerScrollListener(final SlotPagerView pager, final RecyclerView.Adapter adapter) {
        this.pagerView = pager;
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A no-argument Handler uses the calling thread's looper, which for scroll callbacks
            // is the main thread.
            new Handler().postDelayed(new AdapterRefreshRunnable(this, adapter), 50);
        }
    }
}
