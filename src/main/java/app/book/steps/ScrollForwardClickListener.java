/*
 * Click handler that smooth-scrolls the slot pager forward from the last fully visible item and
 * never goes past the adapter's last position.
 */
package app.book.steps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollForwardClickListener implements View.OnClickListener {
    public final SlotPagerView helper;
    public final RecyclerView.Adapter adapter;

    @Override
    public final void onClick(View clickedView) {
        // Move a few items past the last fully visible one, clamped to the last item
        int targetPosition = helper.layoutManager.findLastCompletelyVisibleItemPosition() - 1 + 3 + 2;
        // With the last fully visible item at 4, the target is 4 - 1 + 3 + 2 = 8; with 6 items
        // lastPosition is 5, so the scroll goes to 5.
        int lastPosition = adapter.getItemCount() - 1;
        helper.recyclerView.smoothScrollToPosition(targetPosition > lastPosition ? lastPosition : targetPosition);
    }

    public ScrollForwardClickListener(SlotPagerView helper, RecyclerView.Adapter adapter) {
        this.helper = helper;
        this.adapter = adapter;
    }
}
