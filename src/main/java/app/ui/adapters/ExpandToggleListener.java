package app.ui.adapters;

import android.view.View;

import com.perkbox.medical.R;

public final class ExpandToggleListener implements View.OnClickListener {
  public final FragmentHost.ExpandableViewHolder holder;

  public ExpandToggleListener(FragmentHost.ExpandableViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View it) {
    FragmentHost.ExpandableViewHolder holder = this.holder;
    {
      // The expanded flag is static on FragmentHost, so every holder shares it; one holder's click
      // decides how the next click on any holder acts.
      if (!FragmentHost.expanded) {
        holder.detailLayout.setVisibility(View.VISIBLE);
        holder.expandIcon.setImageDrawable(holder.context.getDrawable(R.drawable.ico_minus));
        holder.pencilLayout.setVisibility(View.VISIBLE);
        FragmentHost.expanded = true;
      } else {
        holder.detailLayout.setVisibility(View.GONE);
        holder.expandIcon.setImageDrawable(holder.context.getDrawable(R.drawable.ico_plus));
        // INVISIBLE keeps the pencil's space, so the header layout does not shift when collapsed.
        holder.pencilLayout.setVisibility(View.INVISIBLE);
        FragmentHost.expanded = false;
      }
    }
  }
}
