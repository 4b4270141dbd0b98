/*
 * Lists appointment time slots as toggle rows with one selected position. selectSlotAt filters a
 * new slot list off the main thread, using this adapter's current items as the filter's membership
 * test. It then hands the result to ListInsertConsumer for the given position, and completion is
 * observed on the main scheduler. indexOfStartDate lets callers find a slot's row from its start
 * date.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.webservice.entities.DcaAppointmentSlot;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking2.AppUtils;
import app.booking2.FontLoader;
import app.functional.ValueMapper;
import app.appointment.binding.SchedulerProvider;
import app.widgets.BindingViewHolder;
import app.book.steps.AppointmentSlotView;
import app.book.steps.SlotToggleView;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import io.reactivex.Completable;

public class SlotAdapter extends ItemListAdapter<DcaAppointmentSlot> {
  public final SchedulerProvider schedulers;
  /**
   * A PublishSubject, so subscribers receive only slots emitted after they subscribe.
   */
  public final io.reactivex.subjects.Subject<DcaAppointmentSlot> slotSubject;
  /**
   * -1 means no row is checked.
   */
  public int selectedPosition = -1;

  public SlotAdapter(SchedulerProvider schedulers) {
    this.schedulers = schedulers;
    this.slotSubject = PublishSubject.create();
  }

  public final Completable selectSlotAt(int position, List<DcaAppointmentSlot> newItems, long patientId) {
    return filterSlots(newItems, patientId, items::contains)
        .flatMapCompletable(new ListInsertConsumer(this, position));
  }

  public final Single<List<DcaAppointmentSlot>> filterSlots(List<DcaAppointmentSlot> slots, long patientId,
      final ValueMapper<DcaAppointmentSlot, Boolean> filter) {
    FilteredSlotsCallable filteredList =
        new FilteredSlotsCallable(slots, patientId, filter);
    io.reactivex.internal.operators.single.SingleFromCallable<List<DcaAppointmentSlot>> filteredLists =
        new io.reactivex.internal.operators.single.SingleFromCallable<>(filteredList);
    // The filtering callable runs on a new thread, and everything downstream, including the
    // insert, runs on the main scheduler.
    return filteredLists.subscribeOn(schedulers.getNewThreadScheduler())
        .observeOn(schedulers.getMainScheduler());
  }

  public int indexOfStartDate(String startDate) {
    for (int i = 0; i < items.size(); i++) {
      // Linear scan that returns the first index whose start date without timezone equals
      // startDate, or -1 when none does.
      if (NavigationKt.isNonNullAndEquals(startDate, items.get(i).getStartDateWithoutTimezone())) return i;
    }
    return -1;
  }

  @Override public View createItemView(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    AppointmentSlotView slotView = new AppointmentSlotView(context);
    slotView.onFinishInflate();
    return slotView;
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
    SlotToggleView view = (SlotToggleView) ((BindingViewHolder) holder).view;


    DcaAppointmentSlot item = items.get(i);

    FontLoader.applyFontToToggleButton(view.toggle, R.string.font_text_highlighted);
    String timeText = AppUtils.formatTime(AppUtils.parseIsoDateTimeZ(item.getStart()));
    view.toggle.setText(timeText);
    // The same text is used for the on and off states, so toggling does not change the label.
    view.toggle.setTextOn(timeText);
    view.toggle.setTextOff(timeText);
    // Tags the toggle with the slot's doctor id.
    view.toggle.setTag(item.getDoctorId());
    view.setOnClickListener(new AdapterSelectionClickListener(this, i));
    view.setChecked(i == selectedPosition);
  }
}
