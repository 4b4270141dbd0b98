/*
 * Receives each consultation timer tick and pushes the time text into the owning view model,
 * marking isActive false.
 */
package consultation.hub;

import com.syrolio.signalr.SignalRTimerManager;

public final class TickListener implements SignalRTimerManager.TickConsultationTimerListener {
    public final ConsultationViewModel viewModel;

    public TickListener(ConsultationViewModel consultationViewModel) {
        this.viewModel = consultationViewModel;
    }

    @Override // com.syrolio.signalr.SignalRTimerManager.TickConsultationTimerListener
    public final void sendTime(String str) {
        this.viewModel.timerText.postValue(str);
        this.viewModel.isActive.postValue(Boolean.FALSE);
    }
}
