package app.book.steps;

import android.view.View;

public final class ScrollBackClickListener implements View.OnClickListener {
    public final SlotPagerView helper;

    @Override
    public final void onClick(View clickedView) {
        // Move a few items before the last fully visible one, clamped to the first item
        int targetPosition = helper.layoutManager.findLastCompletelyVisibleItemPosition() - 1 - 3;
        // Example: last fully visible item 6 gives 6 - 1 - 3 = 2. An item of 3 or less gives a
        // negative target, clamped to 0.
        helper.recyclerView.smoothScrollToPosition(targetPosition < 0 ? 0 : targetPosition);
    }

    public ScrollBackClickListener(SlotPagerView helper) {
        this.helper = helper;
    }
}
