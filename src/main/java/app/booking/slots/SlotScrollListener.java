/*
 * Watches a slot RecyclerView. When scrolling stops at either end, it posts a 160 ms delayed task
 * that calls beforeLoad and then hands the stored appointment to the BookingView: showNextStep at
 * the first item, showAppointment at the last. Direction comes from the horizontal delta recorded
 * in onScrolled.
 */
package app.booking.slots;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.functional.VoidAction;

import com.syrolio.webservice.entities.DcaBookAppointment;

public class SlotScrollListener extends RecyclerView.OnScrollListener {
    public final VoidAction beforeLoad;
    public final BookingView bookingView;
    /**
     * Not final; the runnables read it when they run, so a value set before the delay ends is the
     * one shown.
     */
    public DcaBookAppointment appointment;
    public final Handler handler;
    /**
     * Stays 0 until the first onScrolled, so neither end can trigger before any movement.
     */
    public int scrollDelta;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);

        // React only once scrolling has come to rest
        if (i == 0) {
            // Assumes a LinearLayoutManager; another manager type would throw ClassCastException.
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (llm == null) {
                return;
            }

            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                return;
            }

            // Reached the top while scrolling up
            if ((llm.findFirstVisibleItemPosition() == 0) && (adapter.getItemCount() > 0) && (scrollDelta < 0)) {
                TopLoadRunnable task = new TopLoadRunnable(this);
                // Each idle event at the start posts its own task.
                handler.postDelayed(task, 160L);
            }

            // Reached the bottom while scrolling down
            if ((llm.findLastVisibleItemPosition() == (adapter.getItemCount() - 1)) && (scrollDelta > 0)) {
                BottomLoadRunnable task = new BottomLoadRunnable(this);
                handler.postDelayed(task, 160L);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i1) {
        super.onScrolled(recyclerView, i, i1);
        // Only dx, the horizontal movement, is kept: negative moves toward the first item,
        // positive toward the last.
        scrollDelta = i;
    }

    public SlotScrollListener(VoidAction beforeLoad, BookingView bookingView, DcaBookAppointment appointment, Handler handler) {
        this.beforeLoad = beforeLoad;
        this.bookingView = bookingView;
        this.appointment = appointment;
        this.handler = handler;
    }
}
