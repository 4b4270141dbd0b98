/*
 * RxJava consumer that, for each selected appointment slot, finds the row with the same start date
 * in the step-one slot pager's list and toggles it. This keeps the list's visual state in line
 * with the selection.
 */
package app.appointment.book.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaAppointmentSlot;

import app.ui.adapters.SlotAdapter;
import app.book.steps.SlotPagerView;
import app.book.steps.SlotToggleView;

public final class SlotSelectedConsumer implements io.reactivex.functions.Consumer {

    private final DcaBookStepOneView stepOneView;

    public SlotSelectedConsumer(DcaBookStepOneView stepOneView) {
        this.stepOneView = stepOneView;
    }

    @Override
    public final void accept(Object obj) {
        DcaBookStepOneView stepOneView = this.stepOneView;
        DcaAppointmentSlot slot = (DcaAppointmentSlot) obj;
        SlotPagerView slotPager = stepOneView.slotsRecyclerView;
        String startDate = slot.getStartDateWithoutTimezone();
        SlotAdapter adapter = (SlotAdapter) slotPager.recyclerView.getAdapter();
        // A missing or empty adapter means there are no rows, so nothing is toggled.
        if (adapter != null && adapter.getItemCount() != 0) {
            int position = adapter.indexOfStartDate(startDate);
            // Only rows currently bound on screen have a view holder. Off-screen rows return null
            // and are skipped, and the match uses the start date without timezone.
            RecyclerView.ViewHolder holder = slotPager.recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                ((SlotToggleView) holder.itemView).toggle();
            }
        }
    }
}
