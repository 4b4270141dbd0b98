/*
 * Click handler that dismisses its tooltip on any click; the tooltip attaches it to its bubble
 * background.
 */
package app.ui.tooltip;

import android.view.View;

public final class BackgroundClickListener implements View.OnClickListener {

  public final Tooltip tooltip;

  public BackgroundClickListener(Tooltip tooltip) {
    this.tooltip = tooltip;
  }

  @Override public final void onClick(View v) {
    tooltip.dismiss();
  }
}
