/*
 * Function that ignores its input and returns the timer's fetchRefreshedToken result. Each
 * upstream item therefore triggers a new token fetch call, and the mapped value is whatever the
 * timer returns.
 */
package app.signalr;

import com.syrolio.signalr.SignalRTimerManager;

import io.reactivex.functions.Function;

public final class ConnectionStatusMapper implements Function {
  public final SignalRTimerManager signalRTimerManager;

  public ConnectionStatusMapper(SignalRTimerManager signalRTimerManager) {
    this.signalRTimerManager = signalRTimerManager;
  }

  @Override
  public final Object apply(Object obj) {
    SignalRTimerManager signalRTimerManager = this.signalRTimerManager;
    return signalRTimerManager.timer.fetchRefreshedToken();
  }
}
