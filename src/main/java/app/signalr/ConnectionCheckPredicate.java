/*
 * Predicate over a Boolean that passes only when the value is false and the timer's token is not
 * valid. Example: false with an invalid token gives true, while true gives false without checking
 * the token.
 */
package app.signalr;

import com.syrolio.signalr.SignalRTimerManager;

import io.reactivex.functions.Predicate;

public final class ConnectionCheckPredicate implements Predicate {
  public final SignalRTimerManager signalRTimerManager;

  public ConnectionCheckPredicate(SignalRTimerManager signalRTimerManager) {
    this.signalRTimerManager = signalRTimerManager;
  }

  @Override
  public final boolean test(Object obj) {
    SignalRTimerManager signalRTimerManager = this.signalRTimerManager;
    // A null element fails on unboxing with a NullPointerException.
    Boolean value = (Boolean) obj;
    return !value && !signalRTimerManager.timer.isTokenValid();
  }
}
