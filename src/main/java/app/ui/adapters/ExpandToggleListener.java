package app.ui.adapters;

import android.view.View;

import com.perkbox.medical.R;

public final class ExpandToggleListener implements View.OnClickListener {
  public final MedicalHistoryAdapter.ExpandableHolder holder;

  public ExpandToggleListener(MedicalHistoryAdapter.ExpandableHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View it) {
    MedicalHistoryAdapter.ExpandableHolder holder = this.holder;
    {
      // This holder's own details visibility decides whether the click expands or collapses it; the static
      // flag on MedicalHistoryAdapter still records the last action taken on any holder.
      if (holder.detailsLayout.getVisibility() != View.VISIBLE) {
        holder.detailsLayout.setVisibility(View.VISIBLE);
        holder.expandIcon.setImageDrawable(holder.context.getDrawable(R.drawable.ico_minus));
        holder.pencilLayout.setVisibility(View.VISIBLE);
        MedicalHistoryAdapter.active = true;
      } else {
        holder.detailsLayout.setVisibility(View.GONE);
        holder.expandIcon.setImageDrawable(holder.context.getDrawable(R.drawable.ico_plus));
        // INVISIBLE keeps the pencil's space, so the header layout does not shift when collapsed.
        holder.pencilLayout.setVisibility(View.INVISIBLE);
        MedicalHistoryAdapter.active = false;
      }
    }
  }
}
