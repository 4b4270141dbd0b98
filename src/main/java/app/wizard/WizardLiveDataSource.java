package app.wizard;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;

/**
 * Builds the wizard's enabled-state LiveData by kind from the owning view model's flow; kinds 3 and
 * 4 carry string resource ids (Integer) instead. The viewModel must be a WizardViewModel or the
 * cast fails in invoke.
 */
public final class WizardLiveDataSource extends kotlin.jvm.internal.Lambda<LiveData<Boolean>> implements Function0<LiveData<Boolean>> {
    public final int kind;
    public final Object viewModel;

    public WizardLiveDataSource(int kind, Object viewModel) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final LiveData<Boolean> invoke() {
        // 0: previous enabled, 1: next enabled, 2: finish enabled, 3: title, 4: continue text
        switch (this.kind) {
            case 0:
                return androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(((WizardViewModel) this.viewModel).wizard.previousEnabledUpdates().toFlowable(io.reactivex.BackpressureStrategy.LATEST));
            case 1:
                return androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(((WizardViewModel) this.viewModel).wizard.nextEnabledUpdates().toFlowable(io.reactivex.BackpressureStrategy.LATEST));
            case 2:
                return androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(((WizardViewModel) this.viewModel).wizard.finishEnabledUpdates().toFlowable(io.reactivex.BackpressureStrategy.LATEST));
            case 3:
                return androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(((WizardViewModel) this.viewModel).wizard.getTitle().toFlowable(io.reactivex.BackpressureStrategy.LATEST));
            case 4:
                return androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(((WizardViewModel) this.viewModel).wizard.getContinueButtonText().toFlowable(io.reactivex.BackpressureStrategy.LATEST));
            // Any other kind throws a NullPointerException.
            default:
                throw null;
        }
    }
}
