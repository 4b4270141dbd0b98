/*
 * Horizontal paging slot list with previous and next buttons. setAdapter wires the layout manager,
 * snap helper, scroll listener and button clicks, attaches the adapter, and registers an observer
 * that keeps the buttons' enabled state in step with the data.
 */
package app.book.steps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.util.LinearLayoutPagerManager;

public class SlotPagerView extends LinearLayout {

    public LinearLayoutManager layoutManager;
    public ImageButton prevButton;
    public ImageButton nextButton;
    /**
     * The buttons and the list are assigned from outside; all three must be set before setAdapter,
     * which uses them.
     */
    public RecyclerView recyclerView;

    public SlotPagerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupRecyclerView(final RecyclerView.Adapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);

        layoutManager = new LinearLayoutPagerManager(getContext(), HORIZONTAL, false, 3);
        recyclerView.setLayoutManager(layoutManager);
        // PagerSnapHelper snaps each fling to one item; a second attach on the same list throws
        // IllegalStateException, so setAdapter should run once per view.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new PagerScrollListener(this, adapter));

        prevButton.setOnClickListener(new ScrollBackClickListener(this));
        nextButton.setOnClickListener(new ScrollForwardClickListener(this, adapter));
    }

    public void updateButtonStates(final RecyclerView.Adapter adapter) {
        final int firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition();

        // Previous is disabled only at index 0, and next only when the last item is visible; with
        // an empty adapter the last visible position is -1, which equals count minus one, so next
        // is disabled.
        prevButton.setEnabled(firstVisibleItemIndex != 0);
        nextButton.setEnabled(lastVisibleItemIndex != adapter.getItemCount() - 1);
    }

    public void setAdapter(final RecyclerView.Adapter adapter) {
        setupRecyclerView(adapter);

        recyclerView.setAdapter(adapter);

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                updateButtonStates(adapter);
            }

            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);

                if (itemCount > 0) {
                    if (positionStart == 0) {
                        prevButton.setEnabled(true);
                    }

                    // This catches appends: with 10 items after inserting 4 at position 6, 6
                    // equals 10 minus 4, so next is enabled.
                    if (positionStart == adapter.getItemCount() - itemCount) {
                        nextButton.setEnabled(true);
                    }
                }
            }
        });
    }

}
