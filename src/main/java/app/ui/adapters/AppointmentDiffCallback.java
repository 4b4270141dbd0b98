/*
 * Supplies DiffUtil with the old and new appointment lists so a RecyclerView can work out moves,
 * inserts and changes between two list snapshots, matching rows by appointment id.
 */
package app.ui.adapters;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.syrolio.webservice.entities.DcaAppointment;

import java.util.List;

public class AppointmentDiffCallback extends DiffUtil.Callback {

  public final List<DcaAppointment> oldItems;
  public final List<DcaAppointment> newItems;

   public AppointmentDiffCallback(List<DcaAppointment> oldItems, List<DcaAppointment> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  @Override
  public int getOldListSize() {
    return oldItems.size();
  }

  @Override
  public int getNewListSize() {
    return newItems.size();
  }


  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    DcaAppointment oldAppointment = oldItems.get(oldItemPosition);
    DcaAppointment newAppointment = newItems.get(newItemPosition);
    // Identity is by id alone, so an appointment whose fields changed still counts as the same
    // row; getId() must not return null, or equals throws.
    return oldAppointment.getId().equals(newAppointment.getId());
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    DcaAppointment oldAppointment = oldItems.get(oldItemPosition);
    DcaAppointment newAppointment = newItems.get(newItemPosition);
    // DiffUtil asks this only for pairs that passed areItemsTheSame, and the result depends on
    // DcaAppointment's own equals.
    return oldAppointment.equals(newAppointment);
  }

  @Nullable
  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    // Returning null sends no partial payload, so a changed row is bound again in full.
    return null;
  }
}
