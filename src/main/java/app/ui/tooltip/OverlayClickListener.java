/*
 * Click handler that dismisses its tooltip on any click; the tooltip attaches it to its overlay.
 */
package app.ui.tooltip;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {

  public final Tooltip tooltip;

  public OverlayClickListener(Tooltip tooltip) {
    this.tooltip = tooltip;
  }

  @Override public final void onClick(View v) {
    tooltip.dismiss();
  }

}
