/*
 * Error consumer for the consultation flow: any error shows the server error toast in the
 * manager's context and then clears the manager's disposables.
 */
package app.signalr;

import com.syrolio.signalr.SignalRTimerManager;

import app.booking2.DateUtils;

import io.reactivex.functions.Consumer;

public final class ConsultationErrorHandler implements Consumer {
  public final SignalRTimerManager signalRTimerManager;

  public ConsultationErrorHandler(SignalRTimerManager signalRTimerManager) {
    this.signalRTimerManager = signalRTimerManager;
  }

  @Override
  public final void accept(Object obj) {
    SignalRTimerManager signalRTimerManager = this.signalRTimerManager;
    DateUtils.showServerErrorToast(signalRTimerManager.context);
    // clear disposes every subscription held in the container but leaves the container usable for
    // later subscriptions.
    signalRTimerManager.disposables.clear();
  }
}
