/*
 * Immutable holder wrapping a single list of triggered actions.
 */
package app.core;

import java.util.List;

public final class TriggerList {
  public final List<TriggeredAction> triggers;

  public TriggerList(List<TriggeredAction> triggers) {
    this.triggers = triggers;
  }
}
