/*
 * When an item arrives, connects the manager's timerListener to ConsultationHub with the tick
 * listener and a RoomJoiner for roomId, then clears the manager's disposables. The incoming item
 * itself is not used. Clearing after the connect call disposes any subscriptions still held in
 * that container and keeps the container reusable.
 */
package app.signalr;

import com.syrolio.signalr.SignalRTimerManager;
import com.syrolio.signalr.SignalRTimerManager.TickConsultationTimerListener;

import io.reactivex.functions.Consumer;

public final class ConsultationJoinAction implements Consumer {
  public final SignalRTimerManager signalRTimerManager;
  public final TickConsultationTimerListener tickConsultationTimerListener;
  public final String roomId;

  public ConsultationJoinAction(SignalRTimerManager signalRTimerManager, TickConsultationTimerListener tickConsultationTimerListener, String roomId) {
    this.signalRTimerManager = signalRTimerManager;
    this.tickConsultationTimerListener = tickConsultationTimerListener;
    this.roomId = roomId;
  }

  @Override
  public final void accept(Object obj) {
    SignalRTimerManager signalRTimerManager = this.signalRTimerManager;
    TickConsultationTimerListener tickConsultationTimerListener = this.tickConsultationTimerListener;
    String roomId = this.roomId;
    // RoomJoiner invokes JoinRoom with roomId when it is handed the hub proxy.
    signalRTimerManager.timerListener.connect("ConsultationHub", tickConsultationTimerListener, new RoomJoiner(roomId));
    signalRTimerManager.disposables.clear();
    signalRTimerManager.disposables.clear();
  }
}
