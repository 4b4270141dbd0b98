/*
 * Bundles a triggered action with a user context so both travel as one value.
 */
package app.core;

public class TriggerPair {
  public final UserContext userStorage;
  public final TriggeredAction triggeredAction;

  public TriggerPair(UserContext userStorage, TriggeredAction triggeredAction) {
    this.userStorage = userStorage;
    this.triggeredAction = triggeredAction;
  }
}
